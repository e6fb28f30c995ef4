/*
 * Holds an immutable set of SDK settings: five flags, an analytic segment override, an app key and
 * three ad unit ids. Values come from the no-argument constructor, which fills defaults, or from
 * the public constructor or the Builder. Both of those feed the private constructor, which rejects
 * a missing app key, passes ad unit ids through trimOrEmpty and clamps the segment. The Builder
 * only stores raw values in mutable fields and validates nothing until build(). Its setters can
 * therefore be called in any order or more than once, and the last call wins.
 */
package pellevan.saykit

import pellevan.shared.util.trimOrEmpty
import pellevan.shared.util.trimOrNullIfBlank

class SayKitConfig {

    val attributionConfigUpdate: Boolean
    val customNotificationRequest: Boolean
    val disableAutoBanner: Boolean
    val disableAutoBannerTimeouts: Boolean
    val useCustomGdprConsentPopup: Boolean
    /**
     * -1 is the default here and in the Builder, and it is the smallest value any constructor
     * stores.
     */
    val overrideAnalyticSegment: Int
    val appKey: String
    val bannerAdUnitId: String
    val interstitialAdUnitId: String
    val rewardedAdUnitId: String

    // Empty configuration; the appKey check is not applied here.
    constructor() {
        attributionConfigUpdate = false
        customNotificationRequest = false
        disableAutoBanner = false
        disableAutoBannerTimeouts = false
        useCustomGdprConsentPopup = false
        overrideAnalyticSegment = -1
        appKey = ""
        bannerAdUnitId = ""
        interstitialAdUnitId = ""
        rewardedAdUnitId = ""
    }

    /**
     * This constructor takes appKey first, while the private one takes it seventh. Both otherwise
     * have the same parameter types, so that difference in order is what keeps the two signatures
     * from clashing. Reordering either list to match the other would make them conflict.
     */
    constructor(
        appKey: String?,
        attributionConfigUpdate: Boolean,
        customNotificationRequest: Boolean,
        disableAutoBanner: Boolean,
        disableAutoBannerTimeouts: Boolean,
        useCustomGdprConsentPopup: Boolean,
        overrideAnalyticSegment: Int,
        bannerAdUnitId: String?,
        interstitialAdUnitId: String?,
        rewardedAdUnitId: String?,
    ) : this(
        attributionConfigUpdate,
        customNotificationRequest,
        disableAutoBanner,
        disableAutoBannerTimeouts,
        useCustomGdprConsentPopup,
        overrideAnalyticSegment,
        appKey,
        bannerAdUnitId,
        interstitialAdUnitId,
        rewardedAdUnitId
    )

    private constructor(
        attributionConfigUpdate: Boolean,
        customNotificationRequest: Boolean,
        disableAutoBanner: Boolean,
        disableAutoBannerTimeouts: Boolean,
        useCustomGdprConsentPopup: Boolean,
        overrideAnalyticSegment: Int,
        appKey: String?,
        bannerAdUnitId: String?,
        interstitialAdUnitId: String?,
        rewardedAdUnitId: String?,
    ) {
        // A null result from trimOrNullIfBlank aborts construction with IllegalArgumentException
        // before any other field is set.
        this.appKey = appKey.trimOrNullIfBlank() ?: throw IllegalArgumentException("appKey is null or blank")
        this.attributionConfigUpdate = attributionConfigUpdate
        // Unlike appKey, ad unit ids are optional. They are declared as non-null String, so they
        // hold a value even when the caller passed null or never set them.
        this.bannerAdUnitId = bannerAdUnitId.trimOrEmpty()
        this.customNotificationRequest = customNotificationRequest
        this.disableAutoBanner = disableAutoBanner
        this.disableAutoBannerTimeouts = disableAutoBannerTimeouts
        this.interstitialAdUnitId = interstitialAdUnitId.trimOrEmpty()
        // Values below -1 are clamped to -1.
        this.overrideAnalyticSegment = maxOf(overrideAnalyticSegment, -1)
        this.rewardedAdUnitId = rewardedAdUnitId.trimOrEmpty()
        this.useCustomGdprConsentPopup = useCustomGdprConsentPopup
    }

    class Builder {
        private var attributionConfigUpdate: Boolean = false
        private var customNotificationRequest: Boolean = false
        private var disableAutoBanner: Boolean = false
        private var disableAutoBannerTimeouts: Boolean = false
        private var useCustomGdprConsentPopup: Boolean = false
        private var overrideAnalyticSegment: Int = -1
        /**
         * Starts as null, so calling build() without appKey() throws IllegalArgumentException from
         * the private constructor.
         */
        private var appKey: String? = null
        private var bannerAdUnitId: String? = null
        private var interstitialAdUnitId: String? = null
        private var rewardedAdUnitId: String? = null

        fun appKey(value: String?) = apply {
            this.appKey = value
        }

        /**
         * Creates a new SayKitConfig from the current field values on each call. The builder can
         * be changed and built again without affecting configs it already produced.
         */
        fun build(): SayKitConfig =
            SayKitConfig(
                attributionConfigUpdate,
                customNotificationRequest,
                disableAutoBanner,
                disableAutoBannerTimeouts,
                useCustomGdprConsentPopup,
                overrideAnalyticSegment,
                appKey,
                bannerAdUnitId,
                interstitialAdUnitId,
                rewardedAdUnitId
            )

        fun attributionConfigUpdate(value: Boolean) =
            apply {
                attributionConfigUpdate = value
            }

        fun bannerAdUnitId(value: String?) =
            apply {
                bannerAdUnitId = value
            }

        fun customNotificationRequest(value: Boolean) =
            apply {
                customNotificationRequest = value
            }

        fun disableAutoBanner(value: Boolean) =
            apply {
                disableAutoBanner = value
            }

        fun disableAutoBannerTimeouts(value: Boolean) =
            apply {
                disableAutoBannerTimeouts = value
            }

        fun interstitialAdUnitId(value: String?) =
            apply {
                interstitialAdUnitId = value
            }

        /**
         * The value is stored as given, and build() clamps it. For example, -3 becomes -1 while 5
         * stays 5.
         */
        fun overrideAnalyticSegment(value: Int) =
            apply {
                overrideAnalyticSegment = value
            }

        fun rewardedAdUnitId(value: String?) =
            apply {
                rewardedAdUnitId = value
            }

        /**
         * Like every setter in this Builder, it returns the same builder through apply so that
         * calls can be chained.
         */
        fun useCustomGdprConsentPopup(value: Boolean) =
            apply {
                useCustomGdprConsentPopup = value
            }
    }
}
