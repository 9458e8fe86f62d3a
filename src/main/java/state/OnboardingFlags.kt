package state

/** Which onboarding steps were already sent to analytics. */
object OnboardingFlags {
    var searchTypeTracked = false
    var locationTracked = false
    var propertyTypeTracked = false
    var screenTracked = false
}
