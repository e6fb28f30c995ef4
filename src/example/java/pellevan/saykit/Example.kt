/*
 * Reads up to five positional arguments into a SayKitConfig builder, builds the config and prints
 * each of its ten values; missing arguments leave the matching setting unset.
 */
package pellevan.saykit

// Example: builds a config from the arguments (app key, banner, interstitial and rewarded ad
// unit IDs, analytic segment; those not given stay unset) and prints its values.
fun main(args: Array<String>) {
    val builder = SayKitConfig.Builder()
        .appKey(args.getOrNull(0))
        .bannerAdUnitId(args.getOrNull(1))
        .interstitialAdUnitId(args.getOrNull(2))
        .rewardedAdUnitId(args.getOrNull(3))
    // The segment is set only when a fifth argument exists, parsed as an integer.
    args.getOrNull(4)?.let { builder.overrideAnalyticSegment(it.toInt()) }
    // A null or blank app key makes build throw; the message goes to standard error and main
    // returns before printing anything.
    val config = try {
        builder.build()
    } catch (e: IllegalArgumentException) {
        System.err.println(e.message)
        return
    }
    println("appKey=${config.appKey}")
    println("bannerAdUnitId=${config.bannerAdUnitId}")
    println("interstitialAdUnitId=${config.interstitialAdUnitId}")
    println("rewardedAdUnitId=${config.rewardedAdUnitId}")
    println("overrideAnalyticSegment=${config.overrideAnalyticSegment}")
    println("attributionConfigUpdate=${config.attributionConfigUpdate}")
    println("customNotificationRequest=${config.customNotificationRequest}")
    println("disableAutoBanner=${config.disableAutoBanner}")
    println("disableAutoBannerTimeouts=${config.disableAutoBannerTimeouts}")
    println("useCustomGdprConsentPopup=${config.useCustomGdprConsentPopup}")
}
