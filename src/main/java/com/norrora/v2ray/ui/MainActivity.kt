/*
 * Main screen of a V2Ray client. It imports server configs from subscriptions, the clipboard, QR
 * scans, URLs and encrypted local files; it starts and stops the service; and it shows live
 * traffic, a connection countdown and ads. On each onResume, makeconfig decrypts the stored
 * config, removes every server in MMKV and reimports the stored one, so that stored value is what
 * lasts between resumes. The fab toggles the connection and starts the traffic sampler (liveData,
 * trystoringdata, storedData), while the view model's isRunning LiveData switches the labels and
 * starts the countdown through resumeTime. The countdown saves its remaining time on each tick and
 * stops the service when it ends; a rewarded ad adds to the stored time, and interstitial and
 * banner loads are throttled by timestamps kept in PrefsHelper.
 */
package com.norrora.v2ray.ui

import android.app.ActivityManager
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.scottyab.rootbeer.RootBeer
import com.norrora.v2ray.R
import com.norrora.v2ray.databinding.ActivityMainBinding
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.extension.toast
import com.norrora.v2ray.helper.SimpleItemTouchHelperCallback
import com.norrora.v2ray.service.V2RayServiceManager
import com.norrora.v2ray.util.AESCrypt
import com.norrora.v2ray.util.AngConfigManager
import com.norrora.v2ray.util.ConfigUtil
import com.norrora.v2ray.util.GraphHelper
import com.norrora.v2ray.util.MmkvManager
import com.norrora.v2ray.util.PrefsHelper
import com.norrora.v2ray.util.RetrieveData
import com.norrora.v2ray.util.StoredData
import com.norrora.v2ray.util.Utils
import com.norrora.v2ray.viewmodel.MainViewModel
import com.tbruyelle.rxpermissions.RxPermissions
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import unnamed.cq1

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created on first use, once the activity context exists, and shared by the RecyclerView, the
     * swipe helper and the view-model observers, which notify it of inserts and changes.
     */
    private val adapter by lazy { MainRecyclerAdapter(this) }
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Opened in MMKV multi-process mode, so other processes of the app that open the same ID read
     * and write the same settings; the fab reads the connection mode from it.
     */
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }
    lateinit var mChart: LineChart
    private var mHandler: Handler? = null
    val REQUEST_CODE = 222
    lateinit var spServer: Spinner
    /**
     * These three flags are set by the checkboxes in the save dialog and read by exportConfig.
     * They live on the activity, so a later dialog starts from the values left by the last one.
     */
    var lockConfig = false
    var expiryconfig = false
    var notesIsCheck = false

    /**
     * Launchers must be registered before the activity reaches STARTED, which is why they are
     * field initializers. This one only calls startV2Ray on approval, so on the permission path
     * the graph and liveData are not started here.
     */
    private val requestVpnPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                startV2Ray()
            }
        }
    private val mainStorage by lazy {
        MMKV.defaultMMKV()
    }
    private lateinit var binding: ActivityMainBinding
    /**
     * Working value for timeadding: the stored remaining time plus the bonus, before it is written
     * back.
     */
    private var newtime: Long = 0
    private var TAG = cq1.a(-4004013886068L)
    /**
     * Starts true, so the first stopTimer call goes through pauseTimer even before any countdown
     * exists; the null-safe cancel makes that harmless.
     */
    private var mTimerRunning = true
    private var mTextViewCountDown: TextView? = null
    lateinit var mAdView: AdView
    private var rewardedAd: RewardedAd? = null
    private var du: String = cq1.a(-4077028330100L)
    /**
     * Holds the last value passed to setTime; onFinish resets it to 0 before saving it.
     */
    private var saved_ads_time: Long = 0
    /**
     * Remaining countdown time in milliseconds. It is set by setTime from the saved preference and
     * lowered on each tick, and startTimer starts its countdown from it.
     */
    private var mTimeLeftInMillis = 0L
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Kept so liveData, the fab's stop path and onDestroy can cancel the one-second sampling task.
     */
    private var liveTimer: Timer? = null
    private var graph: GraphHelper? = null
    /**
     * Filled by the load callback in loadAdsInter and shown by the fab after its delay; it is set
     * back to null when a load fails.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * A QR scan result carries the text in an extra; it goes through importBatchConfig, which
     * tries it raw and then decoded.
     */
    private val scanQRCodeForConfig = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            importBatchConfig(it.data?.getStringExtra(cq1.a(-19908277783156L)))
        }
    }

    /**
     * Asks for the permission through RxPermissions and opens ScannerActivity with one of two
     * launchers: the batch-import launcher when forConfig is true, the custom-URL launcher
     * otherwise. It returns true at once, before the permission answer arrives.
     */
    fun importQRcode(forConfig: Boolean): Boolean {
        RxPermissions(this)
            .request(cq1.a(-14552453565044L))
            .subscribe {
                if (it) {
                    if (forConfig)
                        scanQRCodeForConfig.launch(Intent(this, ScannerActivity::class.java), null)
                    else
                        scanQRCodeForUrlToCustomConfig.launch(
                            Intent(
                                this,
                                ScannerActivity::class.java
                            ), null
                        )
                } else
                    toast(R.string.toast_permission_denied)
            }
        return true
    }

    private fun migrateLegacy() {
        // The migration runs off the main thread; only a true result produces a toast, and a null
        // or false result ends silently.
        GlobalScope.launch(Dispatchers.IO) {
            val result = AngConfigManager.migrateLegacyConfig(this@MainActivity)
            if (result != null) {
                launch(Dispatchers.Main) {
                    if (result) {
                        toast(R.string.toast_success)
                    }
                }
            }
        }
    }

    /**
     * import config from subscription
     */
    fun importConfigViaSub(): Boolean {
        // Each valid subscription is fetched in its own IO coroutine, so this returns true as soon
        // as they are launched; a failed fetch or import only affects that one subscription and is
        // logged.
        try {
            toast(R.string.title_sub_update)
            MmkvManager.decodeSubscriptions().forEach {
                // Entries with an empty id, remarks or url are skipped, as is a url that
                // Utils.isValidUrl rejects.
                if (TextUtils.isEmpty(it.first) ||
                    TextUtils.isEmpty(it.second.remarks) ||
                    TextUtils.isEmpty(it.second.url)
                ) {
                    return@forEach
                }
                val url = it.second.url
                if (!Utils.isValidUrl(url)) {
                    return@forEach
                }
                val subscriptionId = it.first
                cq1.a(-16029922314868L)
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val configText = try {
                            Utils.fetchWithOkHttp(url.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@launch
                        }

                        // The fetched text is first imported as is; if that yields no servers it
                        // is decoded with Utils.decode and imported again under the same
                        // subscription id.
                        var count = AngConfigManager.importBatchConfig(
                            configText,
                            subscriptionId.toString()
                        )
                        if (count <= 0) {
                            count = AngConfigManager.importBatchConfig(
                                Utils.decode(configText),
                                subscriptionId.toString()
                            )
                        }

                        // The list is reloaded on the main thread, and only when at least one
                        // server was imported.
                        launch(Dispatchers.Main) {
                            if (count > 0) {
                                mainViewModel.reloadServerList()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * import config from clipboard
     */
    fun importClipboard()
            : Boolean {
        // Returns false only when reading the clipboard or importing throws; success and failure
        // of the import itself are reported by importBatchConfig's toasts.
        try {
            val clipboard = Utils.getClipboard(this)
            importBatchConfig(clipboard)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }


    fun importBatchConfig(server: String?, subid: String = cq1.a(-14689892518516L)) {
        // Tries the text raw first, then decoded. When the first pass imports nothing, the
        // fallback asserts server is non-null, so a null input ends in an exception rather than
        // the failure toast.
        var count = AngConfigManager.importBatchConfig(server, subid)
        if (count <= 0) {
            count = AngConfigManager.importBatchConfig(Utils.decode(server!!), subid)
        }
        if (count > 0) {
            toast(R.string.toast_success)
            mainViewModel.reloadServerList()
        } else {
            toast(R.string.toast_failure)
        }
    }

    /**
     * import config from local config file
     */
    fun importConfigCustomLocal(): Boolean {
        // showFileChooser handles a missing file manager itself, so this returns false only for
        // other exceptions.
        try {
            showFileChooser()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * import config from url
     */
    fun importConfigCustomUrl(url: String?): Boolean {
        // An invalid URL is rejected at once with a toast and false. A valid one is fetched on IO
        // and imported on Main, so true only means the fetch was started; a failed fetch is logged
        // and nothing else happens.
        try {
            if (!Utils.isValidUrl(url)) {
                toast(R.string.toast_invalid_url)
                return false
            }
            GlobalScope.launch(Dispatchers.IO) {
                val configText = try {
                    Utils.fetchWithOkHttp(url.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }
                launch(Dispatchers.Main) {
                    importCustomizeConfig(configText)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast(cq1.a(-16004152511092L))
            return false
        }
        return true
    }

    /**
     * import custom config text
     */
    fun importConfigCustomClipboard(configText: String): Boolean {
        try {
            // Despite the name, this accepts any config text. makeconfig also uses it to reimport
            // the stored config, and empty text gives the no-data toast and false.
            if (TextUtils.isEmpty(configText)) {
                toast(R.string.toast_none_data_clipboard)
                return false
            }
            importCustomizeConfig(configText)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * import config from the url in the clipboard
     */
    fun importConfigCustomUrlClipboard(): Boolean {
        try {
            val url = Utils.getClipboard(this)
            if (TextUtils.isEmpty(url)) {
                toast(R.string.toast_none_data_clipboard)
                return false
            }
            return importConfigCustomUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * import a custom config server
     */
    fun importCustomizeConfig(server: String?) {
        try {
            // Appends the text as a custom server, then tells the adapter about one insert at the
            // list's last index, which assumes appendCustomConfigServer adds exactly one entry at
            // the end.
            if (server == null || TextUtils.isEmpty(
                    server
                )
            ) {
                toast(R.string.toast_none_data)
                return
            }
            mainViewModel.appendCustomConfigServer(server)
            adapter.notifyItemInserted(mainViewModel.serverList.lastIndex)
        } catch (e: Exception) {
            // A parse failure is shown with the message of the exception's cause; when there is no
            // cause, the toast ends in the text "null".
            Toast.makeText(
                this,
                getString(R.string.toast_malformed_josn) + " " + e.cause?.message,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
            return
        }
    }

    /**
     * show file chooser
     */
    private fun showFileChooser() {
        // Builds a get-content intent with a MIME type and category from cq1.a and wraps it in a
        // system chooser. ActivityNotFoundException means no app can handle it.
        val intent = Intent(cq1.a(-16124411595380L))
        intent.type = cq1.a(-16270440483444L)
        intent.addCategory(cq1.a(-16287620352628L))
        try {
            chooseFileForCustomConfig.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.title_file_chooser)
                ), null
            )
        } catch (ex: ActivityNotFoundException) {
            toast(R.string.toast_require_file_manager)
        }
    }

    /**
     * The scanned text is treated as a URL and goes through importConfigCustomUrl, which checks
     * and fetches it.
     */
    private val scanQRCodeForUrlToCustomConfig =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                importConfigCustomUrl(it.data?.getStringExtra(cq1.a(-19989882161780L)))
            }
        }

    private val chooseFileForCustomConfig =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Both a cancelled pick and a missing URI are ignored; only an OK result with data
            // reaches readContentFromUri.
            val uri = it?.data?.data
            if (it.resultCode == RESULT_OK && uri != null) {
                readContentFromUri(uri)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a rooted device, as RootBeer reports it, every server key in MMKV is removed before
        // the activity finishes. finish() does not return from onCreate, so the setup below still
        // runs.
        if(RootBeer(this).isRooted){
            val serverList = MmkvManager.decodeServerList()
            if(serverList.isNotEmpty()) {
                serverList.forEach { key ->
                    mainViewModel.removeServer(key)
                }
            }
            finish() // exit the app
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.title_server))
        setSupportActionBar(binding.toolbar)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        // Starts the remote version check; it works in the background through Volley and may open
        // the update dialog later.
        updateconfig()

        mTextViewCountDown = binding.timerTextView

        binding.fab.setOnClickListener {
            // The ad is handled in a coroutine that waits 5000 ms, while the connection toggle
            // below runs at once. If no interstitial is ready after the wait, another load is
            // started instead.
            lifecycleScope.launch {
                delay(5000)
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this@MainActivity)
                } else {
                    loadAdsInter()
                    cq1.a(-2844372716148L)
                    cq1.a(-2861552585332L)
                }
            }
            // Nothing is toggled unless the checked preference exists; otherwise only a toast is
            // shown.
            if (!PrefsHelper.contains(cq1.a(-17584700476020L))) {
                toast(cq1.a(-17636240083572L))
            } else {
                // Stopping shuts down the service, the countdown, the graph and the one-second
                // sampler together, so none of them keeps running after the connection ends.
                if (mainViewModel.isRunning.value == true) {
                    Utils.stopVService(this)
                    stopTimer()
                    stopGraph()
                    liveTimer?.cancel()
                } else {
                    // The stored mode is compared with a constant, with a default used when no
                    // value is stored. A match takes the VpnService path, where prepare returns
                    // null when permission is already held; otherwise the service starts without
                    // asking for VPN permission.
                    if ((settingsStorage?.decodeString(cq1.a(-17679189756532L)) ?: cq1.a(-17722139429492L)) == cq1.a(-17739319298676L)) {
                        val intent = VpnService.prepare(this)
                        if (intent == null) {
                            startV2Ray()
                            startGraph()
                            liveData()
                        } else {
                            requestVpnPermission.launch(intent, null)
                        }
                    } else {
                        startGraph()
                        liveData()
                        startV2Ray()
                    }

                }
            }
        }
        // A real-ping test is only requested while connected. The label shows "testing" until
        // updateTestResultAction delivers the result.
        binding.tvTestState.setOnClickListener {
            if (mainViewModel.isRunning.value == true) {
                binding.tvTestState.setText(getString(R.string.connection_test_testing))
                mainViewModel.testCurrentServerRealPing()
            }
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Lets SimpleItemTouchHelperCallback handle drag and swipe on the server list through the
        // shared adapter.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        binding.btnAddTime.setOnClickListener {
            confirmwatch()
        }
        // If the application label differs from the value it is compared with, the activity
        // finishes; setup below still runs, because finish() only schedules the close.
        if (applicationInfo.loadLabel(packageManager).toString() != cq1.a(-5464302766708L)) {
            finish()
        }
        binding.tvVersion.text = cq1.a(-5571676949108L)
        setupViewModelObserver()
        migrateLegacy()
        loadbannerAds()
        loadAdsInter()
        // Without the checked preference, the server spinner is built; with it, the spinner and
        // its labels are hidden. onResume repeats the hiding and also shows the raw-config text.
        if (!PrefsHelper.contains(cq1.a(-5627511523956L))) {
            setSpinner()
        } else {
            binding.linearSpinner.visibility = View.GONE
            binding.tvSelectConfig.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvConfigVersion.visibility = View.GONE
        }
        binding.tvConfigVersion.text = ConfigUtil.getVersion(this)
        val sharedPref = getSharedPreferences(cq1.a(-5868029692532L), Context.MODE_PRIVATE)
        // The flag reads true when missing. In that case 3600000 ms (one hour) and a false flag
        // are written through the second preferences file, so the next launch sees false if both
        // names match.
        if (sharedPref.getBoolean(cq1.a(-5889504529012L), true)) {
            val editor = getSharedPreferences(cq1.a(-5971108907636L), Context.MODE_PRIVATE).edit()
            editor.putLong(cq1.a(-5992583744116L), 3600000L).apply()
            editor.putBoolean(cq1.a(-6039828384372L), false).apply()
        }
        // Created on the main thread, so runnables posted from the sampling TimerTask run on the
        // UI thread.
        mHandler = Handler()
        // Support line Chart features
        mChart = findViewById(R.id.chart1)
        // Builds the chart helper once for the chart1 view; startGraph and stopGraph later assert
        // that it exists.
        graph = GraphHelper.getHelper()
            .with(this).color(Color.parseColor(cq1.a(-6233101912692L)))
            .chart(mChart)


    }
//region graph
    /**
     * function used for show graph Live data
     */
    fun startGraph() {
        // Both lists and the current speeds are cleared before each start, so a new connection's
        // graph does not continue the last one.
        StoredData.downloadList.clear()
        StoredData.uploadList.clear()
        StoredData.setZero()
        graph!!.start()
    }

    fun stopGraph() {
        graph!!.stop()
    }

    /**
     * function is schedule timer that call trystoring data each 1 sec
     */
    private fun liveData() {
        // TimerTask runs on a background thread. trystoringdata touches views, so each tick is
        // posted through mHandler, which was created on the main thread in onCreate. The task
        // fires at once and then every 1000 ms. A timer from an earlier connection is cancelled first.
        liveTimer?.cancel()
        val timer = Timer()
        liveTimer = timer
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                mHandler?.post { trystoringdata() }
            }
        }
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * function used to retrieve data using RetrieveData class then save the retrieved data from server then call storeData
     */
    fun trystoringdata() {
        // The first value is taken as the download speed and the second as the upload speed;
        // findData must return at least two values or indexing throws. Only the download value is
        // shown in tvResult.
        val values = RetrieveData.findData().toLongArray()
        val down = values[0]
        val up = values[1]
        storedData(down, up)
        binding.tvResult.text = down.toString()
    }

    /**
     * Store the retrieved speeds and add them to the graph lists
     */
    fun storedData(mDownload: Long?, mUpload: Long?) {
        // Both arguments must be non-null, since they are asserted. The speeds are always stored,
        // but they are only added to the lists while StoredData.isSetData is true.
        StoredData.downloadSpeed = mDownload!!
        StoredData.uploadSpeed = mUpload!!
        if (StoredData.isSetData) {
            // remove is given a Long, so it removes an entry equal to zero by value, not the entry
            // at index 0.
            StoredData.downloadList.remove(0L)
            StoredData.uploadList.remove(0L)
            StoredData.downloadList.add(mDownload)
            StoredData.uploadList.add(mUpload)
        }
    }
//endregion

//region v2ray
    /**
     * start v2ray if a server is selected
     */
    fun startV2Ray() {
        // Nothing starts while the string stored in the default MMKV under this key is null or
        // empty.
        if (mainStorage?.decodeString(cq1.a(-11618990901876L)).isNullOrEmpty()) {
            return
        }
        showCircle()
        V2RayServiceManager.startV2Ray(this)
        hideCircle()
    }


    fun showCircle() {
    }

    fun hideCircle() {
        try {
            // The progress circle is hidden 300 ms later on the main thread, and only when it is
            // currently shown; any exception from scheduling is ignored.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (binding.fabProgressCircle.isShown) {
                        binding.fabProgressCircle.hide()
                    }
                }
        } catch (e: Exception) {
        }
    }

//endregion


    override fun onResume() {
        // Each resume refreshes the add-time button and may close the activity, retries the banner
        // and interstitial loads within their throttles, rebuilds the config and server list
        // through makeconfig, and restores the countdown.
        super.onResume()
        setbtnRewarded()
        loadbannerAds()
        loadAdsInter()
        if (PrefsHelper.contains(cq1.a(-11687710378612L))) {
            binding.linearSpinner.visibility = View.GONE
            binding.tvSelectConfig.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvConfigVersion.visibility = View.GONE
            binding.tvRawConfig.visibility = View.VISIBLE
        }
        makeconfig()
        resumeTime()
    }

    private fun clearappdata() {
        try {
            (getSystemService(cq1.a(-14191676312180L)) as ActivityManager).clearApplicationUserData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Generating, resetting, saving and opening configs are refused with a toast while
        // connected. clearData and menuAbout fall through to the final return true.
        when (item.itemId) {
            R.id.configGen -> {
                if (mainViewModel.isRunning.value == true) {
                    toast(cq1.a(-13852373895796L))
                    return true
                } else {
                    // When the checked preference exists, generation is refused; otherwise
                    // ConfigActivity opens with the VMESS type in the extra.
                    if (PrefsHelper.contains(cq1.a(-13925388339828L))) {
                        toast(cq1.a(-13964043045492L))
                        return true
                    } else {
                        startActivity(
                            Intent()
                                .putExtra(cq1.a(-14045647424116L), EConfigType.VMESS.value)
                                .setClass(this, ConfigActivity::class.java)
                        )
                        return true
                    }
                }
            }
            R.id.configReset -> {
                if (mainViewModel.isRunning.value == true) {
                    toast(cq1.a(-13543136250484L))
                    return true
                } else {
                    configReset()
                    return true
                }
            }

            R.id.configSave -> {
                if (mainViewModel.isRunning.value == true) {
                    toast(cq1.a(-13616150694516L))
                    return true
                } else {
                    // Saving is offered only when the checked preference exists;
                    // showDialogSaveConfig checks the same kind of condition again.
                    if (PrefsHelper.contains(cq1.a(-13689165138548L))) {
                        showDialogSaveConfig()
                    } else {
                        toast(cq1.a(-13757884615284L))
                    }

                    return true
                }
            }

            R.id.configOpen -> {
                if (mainViewModel.isRunning.value == true) {
                    toast(cq1.a(-14118661868148L))
                    return true
                } else {
                    importConfigCustomLocal()
                    return true
                }
            }

            R.id.clearData -> {
                clearappdata()
            }

            R.id.menuAbout -> {
                showAboutDiloag()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showDialogSaveConfig() {
        // If a stored encrypted config exists, it is decrypted with a fixed key and parsed as
        // JSON. When one field equals the compared value, the dialog is refused; a decrypt or
        // parse failure throws out of this method.
        if (PrefsHelper.contains(cq1.a(-11928228547188L))) {
            val decrpt = AESCrypt.decrypt(
                cq1.a(-11975473187444L),
                PrefsHelper.read(cq1.a(-12014127893108L), cq1.a(-12061372533364L))
            )
            val json = JSONObject(
                decrpt
            )
            if (json.get(cq1.a(-12065667500660L)).toString() == cq1.a(-12112912140916L)) {
                toast(cq1.a(-12134386977396L))
                return
            }
        }
        if (PrefsHelper.contains(cq1.a(-12185926584948L))) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.dialog_save, null)
            // The dialog cannot be dismissed with back or outside taps, only with its save or
            // cancel button.
            val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).show()
            val cb_LockConfig = view.findViewById<CheckBox>(R.id.cb_LockConfig)
            val cb_Notes = view.findViewById<CheckBox>(R.id.cb_Notes)
            val cb_Expiry = view.findViewById<CheckBox>(R.id.cb_Expiry)
            cb_LockConfig.setOnClickListener {
                lockConfig = cb_LockConfig.isChecked()

            }
            // The notes field is shown only while the notes box is checked.
            cb_Notes.setOnClickListener {
                notesIsCheck = cb_Notes.isChecked()
                view.findViewById<TextInputLayout>(R.id.ti_Notes).let {
                    it.visibility = if (cb_Notes.isChecked()) View.VISIBLE else View.GONE
                }
            }

            // The calendar starts at the current date and is changed by each date the user picks;
            // updatelabel writes the formatted date into the dialog's label.
            var myCalendar = Calendar.getInstance()
            var date = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                updatelabel(myCalendar, view)
            }

            // Each tap on the expiry box sets expiryconfig from its checked state and opens the
            // date picker, even when the tap unchecks it.
            cb_Expiry.setOnClickListener {
                expiryconfig = cb_Expiry.isChecked()
                DatePickerDialog(
                    this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
            view.findViewById<Button>(R.id.btn_saveConfig)
                .setOnClickListener {
                    // The export reads the dialog's fields and the three flags, then the dialog
                    // closes whether or not the write succeeded.
                    exportConfig(view)
                    dialog.dismiss()
                }
            view.findViewById<Button>(R.id.btn_CancelConfig)
                .setOnClickListener {
                    dialog.dismiss()
                }
        } else {
            toast(cq1.a(-12237466192500L))
            return
        }
    }

    private fun updatelabel(myCalendar: Calendar, v: View?) {
        // Formats in Locale.US, so the digits and month names do not depend on the device
        // language; makeconfig later parses the expiry date with a pattern of its own.
        var myFormat = cq1.a(-12280415865460L)
        var dateFormat = SimpleDateFormat(myFormat, Locale.US)
        v!!.findViewById<TextView>(R.id.tv_Expiredon).visibility = View.VISIBLE
        v.findViewById<TextView>(R.id.tv_Expiredon).text =
            dateFormat.format(myCalendar.time)
    }

    private fun configReset() {
        // Clearing all PrefsHelper data and then relaunching with the same intent brings the
        // screen back with no stored config.
        PrefsHelper.clearPrefs()
        finish()
        startActivity(intent)
    }

    private fun showAboutDiloag() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null)
        val dialog = AlertDialog.Builder(this).setView(view).show()
        // The join, Facebook and tele buttons each open a URI with an action from cq1.a and close
        // the dialog; the WhatsApp icon swaps itself for the number text instead.
        view.findViewById<TextView>(R.id.jointele).setOnClickListener {
            startActivity(Intent(cq1.a(-18971974912628L), Uri.parse(cq1.a(-19087939029620L))))
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_FBlink).setOnClickListener {
            startActivity(Intent(cq1.a(-19251147786868L), Uri.parse(cq1.a(-19367111903860L))))
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_whatsapplink).setOnClickListener {
            view.findViewById<ImageView>(R.id.iv_whatsapplink).visibility = View.GONE
            view.findViewById<TextView>(R.id.whatsappnumber).visibility = View.VISIBLE
        }
        view.findViewById<ImageView>(R.id.iv_tele).setOnClickListener {
            startActivity(Intent(cq1.a(-19586155235956L), Uri.parse(cq1.a(-19702119352948L))))
            dialog.dismiss()
        }
    }

    private fun exportConfig(v: View) {
        // The file name, notes and expiry text are read as they appear in the dialog, together
        // with a username from PrefsHelper.
        val fileName = v.findViewById<EditText>(R.id.et_FileName).text
        val username =
            PrefsHelper.read(cq1.a(-12327660505716L), cq1.a(-12379200113268L))
        val notes = v.findViewById<EditText>(R.id.et_Notes).text
        val ExpiredOn = v.findViewById<TextView>(R.id.tv_Expiredon).text
        // The plain config is built by joining fixed pieces from cq1.a with the fields and the
        // three flags; the whole string is then AES-encrypted with a fixed key before it is
        // written.
        var rawConfig =
            cq1.a(-12383495080564L) + fileName +
                    cq1.a(-12447919590004L) + lockConfig +
                    cq1.a(-12525229001332L) + expiryconfig +
                    cq1.a(-12611128347252L) + ExpiredOn +
                    cq1.a(-12684142791284L) + notesIsCheck +
                    cq1.a(-12739977366132L) + notes +
                    cq1.a(-12808696842868L) + username +
                    cq1.a(-12868826385012L)
        export(
            fileName.toString(), AESCrypt.encrypt(
                cq1.a(-12881711286900L), rawConfig
            )
        )
    }

    fun export(fileName: String, content: String) {
        try {
            // The file goes into the public Downloads directory as fileName plus a suffix from
            // cq1.a, and an existing file of that name is overwritten.
            val path = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString() + "/", fileName + cq1.a(-13152294226548L)
            )
            val outputStream = FileOutputStream(path)
            outputStream.write(content.toByteArray())
            Toast.makeText(
                this,
                cq1.a(-13362747624052L),
                Toast.LENGTH_SHORT
            ).show()
            outputStream.close()
        } catch (e: Exception) {
            // Any failure, from opening or from writing, is shown to the user as the exception
            // message.
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back moves the whole task to the background instead of finishing, so the activity and
        // its timers stay alive; returning true keeps the key from super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * fills the server spinner; the selected server's values are saved in the preferences
     */
    private fun setSpinner() {
        binding.tvRawConfig.visibility = View.GONE
        spServer = findViewById(R.id.spServer)

        // Gson turns the JSON server array into ServerData objects, so spinner positions match
        // indexes in that same array.
        val serversArray = Gson().fromJson<Array<ServerData>>(
            ConfigUtil.getServersArray(
                this
            ).toString(), Array<ServerData>::class.java
        )
        val servers = serversArray.toList()

        val adapter = ServerAdapter(this, servers)
        spServer.setAdapter(adapter)
        // Restores the last saved position, with 0 when none is saved. Setting the selection also
        // leads Android to call onItemSelected, which runs makeconfig.
        spServer.setSelection(PrefsHelper.readint(cq1.a(-8376290593396L), 0))
        // set interface listener to get item position
        spServer.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Saves the position, copies one field of the chosen server into preferences and
                // shows another field in tvInfo; the array is read again by index, so an index
                // outside it throws.
                PrefsHelper.writeint(
                    cq1.a(-3230919772788L),
                    position
                )
                var serversJson = ConfigUtil.getServersArray(
                    this@MainActivity
                )
                PrefsHelper.write(
                    cq1.a(-3342588922484L),
                    serversJson!!.getJSONObject(position).getString(cq1.a(-3312524151412L))
                )
                binding.tvInfo.text = ConfigUtil.getServersArray(
                    this@MainActivity
                )!!.getJSONObject(position).getString(cq1.a(-3458553039476L))
                makeconfig()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    fun makeconfig() {
        // Runs only when isRunning is false; a null value, before the first update, skips it like
        // true does, so the config is never rebuilt while connected.
        if (mainViewModel.isRunning.value == false) {
            if (PrefsHelper.contains(cq1.a(-10248896334452L))) {
                // The stored encrypted config is decrypted with a fixed key, and four of its
                // fields are copied into plain preferences for other code to read.
                val decrpt = AESCrypt.decrypt(
                    cq1.a(-10296140974708L),
                    PrefsHelper.read(cq1.a(-10334795680372L), cq1.a(-10382040320628L))
                )
                var json = JSONObject(
                    decrpt
                )
                binding.tvConfigName.text = json.get(cq1.a(-10420695026292L)).toString()
                binding.tvNoteMsg.text =
                    json.get(cq1.a(-10493709470324L)).toString()
                PrefsHelper.write(
                    cq1.a(-10532364175988L),
                    json.get(cq1.a(-10571018881652L)).toString()
                )
                PrefsHelper.write(
                    cq1.a(-10609673587316L),
                    json.get(cq1.a(-10644033325684L)).toString()
                )
                PrefsHelper.write(
                    cq1.a(-10682688031348L),
                    json.get(cq1.a(-10734227638900L)).toString()
                )
                PrefsHelper.write(
                    cq1.a(-10764292409972L),
                    json.get(cq1.a(-10811537050228L)).toString()
                )
                binding.linear4.visibility = View.VISIBLE
                // When the expiry flag matches, the stored date is parsed with a Locale.US
                // pattern. Once the current time is past it, a toast is shown and configReset runs
                // 2000 ms later, which clears all preferences and relaunches.
                if (json.get(cq1.a(-10893141428852L)).toString() == cq1.a(-10948976003700L)) {
                    var yourDate = json.get(cq1.a(-10970450840180L)).toString()
                    val sdf = SimpleDateFormat(cq1.a(-11013400513140L), Locale.US)
                    val strDate = sdf.parse(yourDate)
                    if (Date().after(strDate)) {
                        toast(
                            cq1.a(-11060645153396L)
                        )
                        lifecycleScope.launch {
                            delay(2000)
                            configReset()
                        }
                    }

                }
            }
            // The raw-config label shows fixed text when the checked preference holds one value,
            // and the decoded stored value in every other case.
            if (PrefsHelper.contains(cq1.a(-11125069662836L))) {
                if (PrefsHelper.read(cq1.a(-11172314303092L), cq1.a(-11219558943348L)) == cq1.a(-11223853910644L)) {
                    binding.tvRawConfig.text =
                        cq1.a(-11279688485492L)
                } else {
                    binding.tvRawConfig.text = Decrpt(
                        PrefsHelper.read(
                            cq1.a(-11365587831412L),
                            cq1.a(-11417127438964L)
                        ).toString()
                    )
                }
            } else {
                binding.tvRawConfig.text = Decrpt(
                    PrefsHelper.read(
                        cq1.a(-11455782144628L),
                        cq1.a(-11507321752180L)
                    ).toString()
                )
            }
            // Every server is removed from MMKV before the stored config is imported again, so
            // repeated resumes do not pile up copies of the same server.
            val serverList = MmkvManager.decodeServerList()
            if(serverList.isNotEmpty()) {
                serverList.forEach { key ->
                    mainViewModel.removeServer(key)
                }
            }
            mainViewModel.reloadServerList()
            // The stored value is decoded with Decrpt and appended as the one custom server.
            if (PrefsHelper.contains(cq1.a(-11511616719476L))) {
                var config = Decrpt(
                    PrefsHelper.read(
                        cq1.a(-11563156327028L),
                        cq1.a(-11614695934580L)
                    ).toString()
                )
                importConfigCustomClipboard(config)
            }
        }
    }

    // Undoes the character substitutions, then decodes the hex pairs.
    private fun Decrpt(rawCPR: String): String {
        val hex = rawCPR
            .replace(cq1.a(-9754975095412L), cq1.a(-9763565030004L))
            .replace(cq1.a(-9772154964596L), cq1.a(-9780744899188L))
            .replace(cq1.a(-9789334833780L), cq1.a(-9797924768372L))
            .replace(cq1.a(-9806514702964L), cq1.a(-9815104637556L))
            .replace(cq1.a(-9823694572148L), cq1.a(-9832284506740L))
            .replace(cq1.a(-9840874441332L), cq1.a(-9849464375924L))
            .replace(cq1.a(-9858054310516L), cq1.a(-9866644245108L))
            .replace(cq1.a(-9875234179700L), cq1.a(-9883824114292L))
            .replace(cq1.a(-9892414048884L), cq1.a(-9901003983476L))
            .replace(cq1.a(-9909593918068L), cq1.a(-9918183852660L))
            .replace(cq1.a(-9926773787252L), cq1.a(-9935363721844L))
            .replace(cq1.a(-9943953656436L), cq1.a(-9952543591028L))
            .replace(cq1.a(-9961133525620L), cq1.a(-9969723460212L))
            .replace(cq1.a(-9978313394804L), cq1.a(-9986903329396L))
            .replace(cq1.a(-9995493263988L), cq1.a(-10004083198580L))
            .replace(cq1.a(-10012673133172L), cq1.a(-10021263067764L))
        // Reads the string two characters at a time as hex bytes, one character each. For example,
        // "4869" gives 0x48 and 0x69, which is "Hi". Any pair that is not hex throws
        // NumberFormatException.
        val decodedHex = StringBuilder()
        var start = 0
        // The loop stops once fewer than two characters remain, so a trailing odd character is
        // dropped: for length 5, pairs start at 0 and 2 only.
        while (start < hex.length - 1) {
            val hexString = hex.substring(start, start + 2)
            val hexNumber = hexString.toInt(16)
            val hexChar = hexNumber.toChar()
            decodedHex.append(hexChar)
            start += 2
        }
        return decodedHex.toString()
    }

    private fun configchecker(fileData: String) {
        try {
            // The file text must decrypt with the fixed key into JSON that has the checked field;
            // a decrypt failure or a missing field goes to the catch and gives the error toast.
            var decode = AESCrypt.decrypt(cq1.a(-16605447932532L), fileData)
            var check = JSONObject(decode).get(cq1.a(-16644102638196L)).toString()
            if (check.isBlank()) {
                Toast.makeText(
                    applicationContext,
                    cq1.a(-16906095643252L),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The file text is stored still encrypted, together with two marker values;
                // makeconfig and showDialogSaveConfig decrypt it again when they read it.
                PrefsHelper.write(cq1.a(-16682757343860L), fileData)
                PrefsHelper.write(
                    cq1.a(-16730001984116L),
                    cq1.a(-16798721460852L)
                )
                PrefsHelper.write(
                    cq1.a(-16820196297332L),
                    cq1.a(-16884620806772L)
                )
            }
        } catch (e: Exception) {
            toast(
                cq1.a(-16970520152692L)
            )
        }

    }


    private fun loadRewardedAd(v: View) {
        // The watch button stays hidden behind the progress bar until an ad loads, so a failed
        // load leaves only the cancel button usable.
        val btnWatchAds = v.findViewById<Button>(R.id.btnWatchAds)
        val btnprogress = v.findViewById<ProgressBar>(R.id.progressBar1)
        // Load an ad.
        MobileAds.initialize(this) { initializationStatus ->
        }
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            this,
            cq1.a(-6426375441012L),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    cq1.a(-1817875532404L)
                    adError.message
                    rewardedAd = null
                }


                override fun onAdLoaded(mRewardedAd: RewardedAd) {
                    rewardedAd = mRewardedAd
                    btnprogress.visibility = View.GONE
                    btnWatchAds.visibility = View.VISIBLE
                }
            })

    }

    /**
     * loadRewardedAd runs before the dialog is shown, so the ad may still be loading when the
     * dialog appears; cancelling restores and restarts the countdown through resumeTime.
     */
    private fun confirmwatch() {
        val dialog = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_addtime, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        var alertDialog = dialog.create()
        loadRewardedAd(dialogView)
        dialogView.findViewById<Button>(R.id.btnWatchAds).setOnClickListener {
            showRewardedAd()
            alertDialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.btnWatchCancel).setOnClickListener {
            alertDialog.dismiss()
            resumeTime()
        }
        alertDialog.show()
    }

    private fun showRewardedAd() {
        // The time bonus is granted only in the reward callback, after the user has earned it;
        // with no loaded ad, only a toast is shown.
        rewardedAd?.let { ad ->
            ad.show(this) { rewardItem ->
                timeadding()
                toast(cq1.a(-17893938121332L))
            }
        } ?: run {
            Toast.makeText(this, cq1.a(-6593879165556L), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun setbtnRewarded() {
        // Reads a stored duration in milliseconds, with 0 when it is missing; it is checked on
        // every onResume.
        val savedTime = getSharedPreferences(cq1.a(-6709843282548L), Context.MODE_PRIVATE)
            .getLong(cq1.a(-6731318119028L), 0)
        // hide the add-time button from 12 hours on, close the app from 15 hours on
        if (savedTime >= 43200000L) {
            binding.btnAddTime.visibility = View.GONE
        }
        if (savedTime >= 54000000L) {
            finish()
        }
    }

    private fun setupViewModelObserver() {
        // A null index is ignored. An index of 0 or more refreshes one row, and a negative index
        // refreshes the whole list.
        mainViewModel.updateListAction.observe(this) { index ->

            if (index == null)
                return@observe
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        mainViewModel.updateTestResultAction.observe(this) {
            binding.tvTestState.text = it
        }
        mainViewModel.isRunning.observe(this) {
            if (it == null)
                return@observe
            adapter.setRunning(it)
            // While connected, the spinner is disabled and resumeTime starts the countdown; after
            // a disconnect the spinner is enabled again. Both branches then hide the progress
            // circle.
            if (it) {
                binding.fab.text = cq1.a(-18362089556596L)
                binding.tvTestState.text = getString(R.string.connection_connected)
                binding.tvTestState.isFocusable = true
                binding.spServer.isEnabled = false
                resumeTime()
            } else {
                binding.fab.text = cq1.a(-18546773150324L)
                binding.tvTestState.text = getString(R.string.connection_not_connected)
                binding.tvTestState.isFocusable = false
                binding.spServer.isEnabled = true
            }
            hideCircle()

        }
        // The broadcast listener starts only after the observers above are attached, so no
        // LiveData update arrives before the UI can handle it.
        mainViewModel.startListenBroadcast()
    }

    private fun timeadding() {
        // The running countdown is stopped first, so no tick overwrites the new total. The
        // countdown is not restarted here; the next resumeTime reads the raised value from
        // preferences.
        stopTimer()
        var shardpf = getSharedPreferences(
            cq1.a(-7710570662516L),
            Context.MODE_PRIVATE
        )
        var editor = shardpf.edit()
        newtime = shardpf.getLong(cq1.a(-7732045498996L), 0)
        // three more hours
        newtime += 10800000L
        // With 1800000 ms left, for example, this writes 1800000 + 10800000 = 12600000 ms (3.5
        // hours).
        editor.putLong(cq1.a(-7779290139252L), newtime).apply()
    }

    private fun resumeTime() {
        // setTimer's Boolean must be non-null, since it is asserted. false restores and shows the
        // saved time and starts counting only while connected; true hides the timer layout.
        val bol = ConfigUtil.setTimer(this)
        if (!bol!!) {
            val sharedPref =
                getSharedPreferences(cq1.a(-7826534779508L), Context.MODE_PRIVATE)
            // A missing value reads as 0. Starting a countdown with 0 left makes CountDownTimer
            // call onFinish at once, which stops the service.
            val saved_time = sharedPref.getLong(cq1.a(-7848009615988L), 0)
            setTime(saved_time)
            if (mainViewModel.isRunning.value == true) startTimer()
        } else {
            findViewById<LinearLayout>(R.id.layTimer).visibility = View.GONE
        }
    }

    private fun setTime(milliseconds: Long) {
        saved_ads_time = milliseconds
        mTimeLeftInMillis = milliseconds
        updateCountDownText()
    }


    private fun startTimer() {
        // Ticks once per second. Each tick persists the remaining time, so resumeTime can restore
        // it after the activity is recreated. A countdown still running is cancelled first.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                saveTime(mTimeLeftInMillis)
                updateCountDownText()
            }

            // Stops the countdown, saves 0 as the remaining time and stops the service, so
            // reconnecting later starts from zero until time is added.
            override fun onFinish() {
                mTimerRunning = false
                stopTimer()
                saved_ads_time = 0
                getSharedPreferences(
                    cq1.a(-3716251077236L),
                    Context.MODE_PRIVATE
                ).edit().putLong(cq1.a(-3737725913716L), saved_ads_time).apply()
                Utils.stopVService(this@MainActivity)
                stopTimer()
            }
        }.start()
        mTimerRunning = true
    }

    private fun saveTime(t: Long) {
        // Called on every tick, so at most about one second is lost if the process ends.
        val timePreference = getSharedPreferences(cq1.a(-7895254256244L), Context.MODE_PRIVATE)
        timePreference.edit().putLong(cq1.a(-7916729092724L), t).apply()
    }

    private fun stopTimer() {
        // Cancels only when a countdown is marked running; pauseTimer then clears the mark.
        if (mTimerRunning) {
            pauseTimer()
        }
    }

    private fun pauseTimer() {
        mCountDownTimer?.cancel()
        mTimerRunning = false
    }

    private fun updateCountDownText() {
        // Splits the remaining time into days, hours, minutes and seconds without zero padding:
        // 90061000 ms is 1 day, 1 hour, 1 minute, 1 second and shows "1:1:1:1", while 3723000 ms
        // shows "0:1:2:3".
        val days = TimeUnit.MILLISECONDS.toDays(mTimeLeftInMillis)
        val afterDays = mTimeLeftInMillis - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(afterDays)
        val afterHours = afterDays - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours)
        val afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes)
        val timeLeftFormatted = days.toString() + ":" + hours + ":" + minutes + ":" + seconds
        // The TextView is asserted here, so this must not run before onCreate assigns
        // mTextViewCountDown.
        mTextViewCountDown!!.setText(timeLeftFormatted)
    }

    private fun loadbannerAds() {
        var savedTimeTag: String
        // With no stored time, a banner loads under one tag. Otherwise it loads only if more than
        // 300000 ms (5 minutes) have passed since the stored time, under the other tag, and
        // returns early if not.
        if (!PrefsHelper.contains(cq1.a(-9089255164532L))) {
            savedTimeTag = cq1.a(-1448508344948L)
        } else {
            val start_time = System.currentTimeMillis()
            // The stored value must be a number, since Long.valueOf throws on any other text.
            val saved_time = java.lang.Long.valueOf(
                PrefsHelper.read(
                    cq1.a(-9321183398516L),
                    cq1.a(-9377017973364L)
                )
            )
            if (start_time - saved_time > 300000L) {
                savedTimeTag = cq1.a(-1607422134900L)
            } else {
                return
            }
        }
        MobileAds.initialize(
            this
        ) { initializationStatus: InitializationStatus? -> }
        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The load time is written under the tag chosen above only when an ad actually
                // loads, so failed loads do not restart the 5-minute wait.
                PrefsHelper.write(
                    savedTimeTag,
                    System.currentTimeMillis().toString()
                )
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            // Opening or clicking the banner hides it for the rest of this screen's life, until a
            // later load changes it.
            override fun onAdOpened() {
                binding.adView.visibility = View.GONE
            }

            override fun onAdClicked() {
                binding.adView.visibility = View.GONE
            }

            override fun onAdClosed() {
            }
        }
    }

    private fun loadAdsInter() {
        val request: AdRequest
        val adUnitId: String
        val interstitialTag: String
        // Same throttle as the banner, but with a 200000 ms (3 minutes 20 seconds) gap. The stored
        // text is asserted non-null and parsed, so a missing or non-numeric value throws.
        if (!PrefsHelper.contains(cq1.a(-8457894972020L))) {
            request = AdRequest.Builder().build()
            adUnitId =
                cq1.a(-8603923860084L)
            interstitialTag = cq1.a(-1143565666932L)
        } else {
            val start_time = System.currentTimeMillis()
            val saved_time = PrefsHelper.read(
                cq1.a(-8771427584628L)
                , cq1.a(-8840147061364L)
            )!!.toLong()
            if ((start_time - saved_time) <= 200000L) {
                return
            } else {
                request = AdRequest.Builder().build()
                adUnitId =
                    cq1.a(-8921751439988L)
                interstitialTag = cq1.a(-1328249260660L)
            }
        }
        // Create the InterstitialAd and set the adUnitId.
        InterstitialAd.load(
            this,
            adUnitId,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                // The loaded ad is kept for the fab, and the load time is written under the chosen
                // tag.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    PrefsHelper.write(
                        interstitialTag,
                        System.currentTimeMillis().toString()
                    )
                }
            })

    }


    /**
     * check the remote config for a newer version
     */
    fun updateconfig() {
        // A GET to a fixed endpoint whose body is AES-encrypted. The decrypted JSON only decides
        // whether to show the dialog, which is passed the still-encrypted text and decrypts it
        // again. A network error gives a toast.
        val queue = Volley.newRequestQueue(this)
        val request = StringRequest(
            Request.Method.GET,
            cq1.a(-15707799767668L),
            { encryptedData ->
                val decryptedData =
                    AESCrypt.decrypt(
                        cq1.a(-20406493989492L),
                        encryptedData
                    )
                if (isNewVersion(decryptedData)) {
                    try {
                        newUpdateDialog(encryptedData.toString())
                    } catch (e: Exception) {
                        toast(e.toString())
                    }
                }
            },
            {

                toast(
                    cq1.a(-20608357452404L)
                )
            }
        )
        queue.add(request)
    }


    /**
     * A JSON error or a missing field returns false; otherwise the result of
     * ConfigUtil.versionCompare on the remote name and the installed version is returned.
     */
    private fun isNewVersion(result: String): Boolean {
        var versionName = ""
        try {
            versionName = ConfigUtil.getVersion(this).toString()
            val json = JSONObject(result)
            val name = json.getString(cq1.a(-15913958197876L))
            return ConfigUtil.versionCompare(name, versionName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    private fun newUpdateDialog(result: String) {
        // Decrypts the text again with a fixed key; only the name field is shown in the dialog.
        val jsonObject = JSONObject(
            AESCrypt.decrypt(
                cq1.a(-14741432126068L),
                result
            )
        )
        val name = jsonObject.getString(cq1.a(-14780086831732L))
        val inflater = getSystemService(cq1.a(-14835921406580L)) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.update_dialog, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogLayout)
        val updateImage = dialogLayout.findViewById<ImageView>(R.id.update_image)
        val updateText1 =
            dialogLayout.findViewById<TextView>(R.id.update_text1)
        val updateText2 =
            dialogLayout.findViewById<TextView>(R.id.update_text2)
        val updateButton =
            dialogLayout.findViewById<Button>(R.id.update_button)
        updateImage.setImageResource(R.mipmap.ic_launcher)
        updateText1.text =
            cq1.a(-15402857089652L)
        updateText2.text = name
        updateButton.text = cq1.a(-15497346370164L)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()
        // Tapping the button writes the encrypted response to a file in the app's private files
        // directory, then relaunches the screen with the same intent; write errors are only
        // logged.
        updateButton.setOnClickListener {
            try {
                dialog.dismiss()
                val file = File(
                    filesDir,
                    cq1.a(-20135911049844L)
                )
                val fOutputStream = FileOutputStream(file)
                fOutputStream.write(result.toByteArray())
                fOutputStream.flush()
                fOutputStream.close()
                finish()
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.show()
    }

    private fun readContentFromUri(uri: Uri) {
        // The file is read only after the permission is granted. If the stream is null, toString
        // turns the null into the text "null", which configchecker then rejects with its error
        // toast.
        RxPermissions(this)
            .request(cq1.a(-16429354273396L))
            .subscribe { granted ->
                if (granted) {
                    try {
                        contentResolver.openInputStream(uri).use { input ->
                            configchecker(
                                (input?.bufferedReader()
                                    ?.readText()).toString()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    toast(R.string.toast_permission_denied)
                }
            }
    }

    override fun onBackPressed() {
        // Back first closes an open navigation drawer and only otherwise goes to the default
        // handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()

        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels the one-second sampler so its TimerTask stops posting to this activity once it
        // is destroyed.
        liveTimer?.cancel()
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Settings receives whether the service is running, taken from the view model at that
            // moment.
            R.id.settings -> startActivity(
                Intent(this, SettingsActivity::class.java).putExtra(
                    cq1.a(-17142318844532L), mainViewModel.isRunning.value == true
                )
            )

            R.id.sub_setting -> startActivity(Intent(this, SubSettingActivity::class.java))
            R.id.feedback -> Utils.openUri(this, cq1.a(-17185268517492L))
            R.id.promotion -> Utils.openUri(this, cq1.a(-17357067209332L))
            R.id.logcat -> startActivity(Intent(this, LogcatActivity::class.java))
        }

        // The drawer closes after every item, including ones that match no branch.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
