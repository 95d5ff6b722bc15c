package com.dorranor.vm

import android.app.Application
import com.dorranor.base.BaseAndroidViewModel

/** The creator centre's view model: the screen only shows its toolbar, so it holds nothing of its own. */
class CreatorCentralViewModel(application: Application) : BaseAndroidViewModel(application)
