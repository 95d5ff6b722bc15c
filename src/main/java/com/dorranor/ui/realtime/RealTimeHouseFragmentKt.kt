package com.dorranor.ui.realtime
