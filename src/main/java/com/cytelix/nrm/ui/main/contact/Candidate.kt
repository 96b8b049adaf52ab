package com.cytelix.nrm.ui.main.contact

/**
 * One answer in a generateContent reply; the text shown is the first part of its content.
 */
data class Candidate(val content: Content)
