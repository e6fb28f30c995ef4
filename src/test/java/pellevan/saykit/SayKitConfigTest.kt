/*
 * Checks that SayKitConfig trims strings, reads unset ad unit IDs as empty, maps an analytic
 * segment of -3 to -1 and refuses a null or blank app key, and pins the public constructors'
 * argument order and defaults.
 */
package pellevan.saykit

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotSame

class SayKitConfigTest {

    /**
     * A fixed field order lets each test compare a whole config against one list.
     */
    private fun values(c: SayKitConfig) = listOf(
        c.appKey, c.bannerAdUnitId, c.interstitialAdUnitId, c.rewardedAdUnitId, c.overrideAnalyticSegment,
        c.attributionConfigUpdate, c.customNotificationRequest, c.disableAutoBanner,
        c.disableAutoBannerTimeouts, c.useCustomGdprConsentPopup,
    )

    @Test
    fun builderBuildsNormalisedConfig() {
        val builder = SayKitConfig.Builder()
            .appKey(" key ")
            .bannerAdUnitId(" banner ")
            .interstitialAdUnitId("\tinter\n")
            .overrideAnalyticSegment(5)
            .attributionConfigUpdate(true)
            .customNotificationRequest(true)
            .disableAutoBanner(true)
            .disableAutoBannerTimeouts(true)
            .useCustomGdprConsentPopup(true)
        val first = builder.build()
        assertEquals(listOf("key", "banner", "inter", "", 5, true, true, true, true, true), values(first))

        // Reusing the builder after build gives a new config with -3 turned into -1, while the
        // first config keeps 5.
        val second = builder.overrideAnalyticSegment(-3).rewardedAdUnitId("r").build()
        assertNotSame(first, second)
        assertEquals(-1, second.overrideAnalyticSegment)
        assertEquals("r", second.rewardedAdUnitId)
        assertEquals(5, first.overrideAnalyticSegment)
    }

    @Test
    fun nullOrBlankAppKeyIsRefused() {
        val attempts = listOf(
            { SayKitConfig.Builder().build() },
            { SayKitConfig.Builder().appKey(" \t ").build() },
            { SayKitConfig("", false, false, false, false, false, -1, "b", "i", "r") },
        )
        for (attempt in attempts) {
            assertEquals("appKey is null or blank", assertFailsWith<IllegalArgumentException> { attempt() }.message)
        }
    }

    @Test
    fun publicConstructorPlacesValuesInTheirFields() {
        // Argument order is app key, the five flags in the order values lists them, segment, then
        // banner, interstitial and rewarded IDs; the null interstitial reads as empty.
        val config = SayKitConfig(" key ", true, false, true, false, true, 5, " b ", null, "r ")
        assertEquals(listOf("key", "b", "", "r", 5, true, false, true, false, true), values(config))
    }

    @Test
    fun emptyConstructorNeedsNoAppKey() {
        // Unlike the ten-argument constructor, this one needs no app key.
        assertEquals(listOf("", "", "", "", -1, false, false, false, false, false), values(SayKitConfig()))
    }
}
