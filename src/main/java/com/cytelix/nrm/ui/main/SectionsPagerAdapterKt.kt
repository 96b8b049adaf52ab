@file:JvmName("SectionsPagerAdapterKt")

package com.cytelix.nrm.ui.main

import androidx.fragment.app.Fragment

/**
 * These lists exist once per process and outlive any activity. Both lists must stay the same
 * length and in step.
 */
internal val fragmentList = arrayListOf<Fragment>()
internal val fragmentTitles = arrayListOf<String>()
