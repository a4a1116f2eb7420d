// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. No ad loads: every load
// reports failure, unless a test has called MobileAds.fillNextAd(), which makes the next load
// succeed (and a rewarded ad grant its reward when shown).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var fill = false

    /** For tests only: the next ad request loads. */
    @JvmStatic
    fun fillNextAd() {
        fill = true
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }

    /** Answers a load later on the main thread, as the service does. */
    internal fun answer(loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
        val ok = fill
        fill = false
        Handler(Looper.getMainLooper()).post {
            if (ok) loaded() else failed(LoadAdError(3, "No fill."))
        }
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        MobileAds.answer({ adListener?.onAdLoaded() }, { adListener?.onAdFailedToLoad(it) })
    }
}
