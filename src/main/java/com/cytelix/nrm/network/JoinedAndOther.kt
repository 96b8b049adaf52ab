/*
 * Response that splits groups into those the user joined and the others.
 */
package com.cytelix.nrm.network

import com.cytelix.nrm.ui.main.community.ui.groups.Group

data class JoinedAndOther(var joined: List<Group>, var others: List<Group>)
