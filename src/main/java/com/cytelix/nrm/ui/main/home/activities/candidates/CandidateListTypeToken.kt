/*
 * Gives Gson a List<Candidate> type to use when parsing candidate arrays.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import com.google.gson.reflect.TypeToken

class CandidateListTypeToken internal constructor() : TypeToken<List<Candidate>>()
