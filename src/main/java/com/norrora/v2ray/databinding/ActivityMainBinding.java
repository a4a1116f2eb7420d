/*
 * Wraps the inflated main-screen layout and holds a final reference to each of its 30 id-bearing
 * child views plus the root drawer, so callers read fields instead of calling findViewById
 * repeatedly. Either inflate overload builds the view tree from R.layout.activity_main and hands
 * it to bind, or a caller passes an already inflated tree straight to bind. bind looks up every
 * child in a fixed order. It either returns a fully populated binding or throws on the first view
 * it cannot find, so a binding never exists with a null field. The object holds no state beyond
 * these references and never changes them after construction.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrora.v2ray.R;

public final class ActivityMainBinding {
  /**
   * Root of the tree handed to bind; it is the same object stored in drawerLayout, so both fields
   * always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddTime;

  @NonNull
  public final Button btnShowRewarded;

  @NonNull
  public final LineChart chart1;

  /**
   * This is not a child lookup: bind fills it by casting the root itself, which is why the
   * layout's outer element must be a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button fab;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FABProgressCircle fabProgressCircle;

  @NonNull
  public final LinearLayout layTimer;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linearConfig;

  @NonNull
  public final LinearLayout linearCurve;

  @NonNull
  public final LinearLayout linearSpinner;

  @NonNull
  public final LinearLayout linearspinnerserver;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relachart;

  @NonNull
  public final Spinner spServer;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfigName;

  @NonNull
  public final TextView tvConfigVersion;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoteMsg;

  @NonNull
  public final TextView tvRawConfig;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSelectConfig;

  @NonNull
  public final TextView tvTestState;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtDisplay;

  /**
   * Private so that instances come only from bind, which makes sure every argument has been found
   * and is non-null before assignment.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull Button btnAddTime, @NonNull Button btnShowRewarded,
      @NonNull LineChart chart1, @NonNull DrawerLayout drawerLayout, @NonNull Button fab,
      @NonNull FloatingActionButton fab2, @NonNull FABProgressCircle fabProgressCircle,
      @NonNull LinearLayout layTimer, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linearConfig, @NonNull LinearLayout linearCurve,
      @NonNull LinearLayout linearSpinner, @NonNull LinearLayout linearspinnerserver,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relachart, @NonNull Spinner spServer,
      @NonNull TextView timer, @NonNull TextView timerTextView, @NonNull Toolbar toolbar,
      @NonNull TextView tvConfigName, @NonNull TextView tvConfigVersion, @NonNull TextView tvInfo,
      @NonNull TextView tvNoteMsg, @NonNull TextView tvRawConfig, @NonNull TextView tvResult,
      @NonNull TextView tvSelectConfig, @NonNull TextView tvTestState, @NonNull TextView tvVersion,
      @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.btnAddTime = btnAddTime;
    this.btnShowRewarded = btnShowRewarded;
    this.chart1 = chart1;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fab2 = fab2;
    this.fabProgressCircle = fabProgressCircle;
    this.layTimer = layTimer;
    this.linear4 = linear4;
    this.linearConfig = linearConfig;
    this.linearCurve = linearCurve;
    this.linearSpinner = linearSpinner;
    this.linearspinnerserver = linearspinnerserver;
    this.recyclerView = recyclerView;
    this.relachart = relachart;
    this.spServer = spServer;
    this.timer = timer;
    this.timerTextView = timerTextView;
    this.toolbar = toolbar;
    this.tvConfigName = tvConfigName;
    this.tvConfigVersion = tvConfigVersion;
    this.tvInfo = tvInfo;
    this.tvNoteMsg = tvNoteMsg;
    this.tvRawConfig = tvRawConfig;
    this.tvResult = tvResult;
    this.tvSelectConfig = tvSelectConfig;
    this.tvTestState = tvTestState;
    this.tvVersion = tvVersion;
    this.txtDisplay = txtDisplay;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the inflater can create layout params suited to it, but
    // attachToRoot is always false here. Attachment, if wanted, is done by the explicit addView
    // below, so the returned root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent with true fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when control leaves the block on a failed
    // lookup it still names the view that was missing.
    int id;
    // Labeled block used as a single exit for failure: any null lookup breaks out to the exception
    // code after the block, while full success returns from inside it.
    missingId: {
      id = R.id.adView;
      // findViewById searches rootView and its descendants; if the view with this id is of a
      // different class, the assignment fails with a ClassCastException rather than yielding null.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_addTime;
      Button btnAddTime = rootView.findViewById(id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btn_showRewarded;
      Button btnShowRewarded = rootView.findViewById(id);
      if (btnShowRewarded == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      // No lookup and no null check here; a root that is not a DrawerLayout fails at once with a
      // ClassCastException, before the remaining views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups continue in a fixed order; the first null stops the search, so later ids are never
      // checked and only one missing view is reported per call.
      id = R.id.fab;
      Button fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fabProgressCircle;
      FABProgressCircle fabProgressCircle = rootView.findViewById(id);
      if (fabProgressCircle == null) {
        break missingId;
      }

      id = R.id.layTimer;
      LinearLayout layTimer = rootView.findViewById(id);
      if (layTimer == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linearConfig;
      LinearLayout linearConfig = rootView.findViewById(id);
      if (linearConfig == null) {
        break missingId;
      }

      id = R.id.linearCurve;
      LinearLayout linearCurve = rootView.findViewById(id);
      if (linearCurve == null) {
        break missingId;
      }

      id = R.id.linearSpinner;
      LinearLayout linearSpinner = rootView.findViewById(id);
      if (linearSpinner == null) {
        break missingId;
      }

      id = R.id.linearspinnerserver;
      LinearLayout linearspinnerserver = rootView.findViewById(id);
      if (linearspinnerserver == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relachart;
      RelativeLayout relachart = rootView.findViewById(id);
      if (relachart == null) {
        break missingId;
      }

      id = R.id.spServer;
      Spinner spServer = rootView.findViewById(id);
      if (spServer == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = rootView.findViewById(id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_configName;
      TextView tvConfigName = rootView.findViewById(id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = R.id.tvConfigVersion;
      TextView tvConfigVersion = rootView.findViewById(id);
      if (tvConfigVersion == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_noteMsg;
      TextView tvNoteMsg = rootView.findViewById(id);
      if (tvNoteMsg == null) {
        break missingId;
      }

      id = R.id.tvRawConfig;
      TextView tvRawConfig = rootView.findViewById(id);
      if (tvRawConfig == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSelectConfig;
      TextView tvSelectConfig = rootView.findViewById(id);
      if (tvSelectConfig == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = rootView.findViewById(id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = rootView.findViewById(id);
      if (txtDisplay == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the root is passed twice, once as the root and
      // once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, appbar, btnAddTime,
          btnShowRewarded, chart1, drawerLayout, fab, fab2, fabProgressCircle, layTimer, linear4,
          linearConfig, linearCurve, linearSpinner, linearspinnerserver, recyclerView, relachart,
          spServer, timer, timerTextView, toolbar, tvConfigName, tvConfigVersion, tvInfo, tvNoteMsg,
          tvRawConfig, tvResult, tvSelectConfig, tvTestState, tvVersion, txtDisplay);
    }
    // Example: if every view before tv_noteMsg is present but tv_noteMsg is absent, id still
    // equals R.id.tv_noteMsg, and getResourceName turns it into the full package:type/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
