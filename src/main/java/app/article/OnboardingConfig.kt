package app.article

// Data class representing the configuration for onboarding
data class OnboardingConfig(
    val slideLayouts: List<Int> // List of slide layouts for the onboarding process
)
