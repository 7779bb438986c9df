package starter

/** The same companion launcher as navigation.ActivityLauncher (RegisterActivity: kind 17, RegisterSuccessActivity: kind 18). */
typealias ActivityStarter = navigation.ActivityLauncher
