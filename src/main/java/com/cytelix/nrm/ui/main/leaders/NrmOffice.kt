/*
 * Pairs an office name with its members, held as one JSON array string.
 */
package com.cytelix.nrm.ui.main.leaders

class NrmOffice(var office: String, var members: String)
