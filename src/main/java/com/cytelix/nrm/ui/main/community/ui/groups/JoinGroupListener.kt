/*
 * Callback through which a list row asks its owner to join a group.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

interface JoinGroupListener {
    fun joinGroup(groupId:String)
}
