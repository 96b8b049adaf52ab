/*
 * Keeps the generic type List<NrmOrgan> at runtime so Gson can build a typed list despite type
 * erasure.
 */
package com.cytelix.nrm.ui.main.organs

import com.cytelix.nrm.network.NrmOrgan
import com.google.gson.reflect.TypeToken

class NrmOrganListTypeToken : TypeToken<List<NrmOrgan>>()
