/*
 * Registers the application class with Hilt, extending the Hilt_App base generated from the
 * annotation.
 */
package io.github.ralmerex.livekeyword

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App()
