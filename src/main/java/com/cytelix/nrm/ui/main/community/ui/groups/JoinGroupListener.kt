package com.cytelix.nrm.ui.main.community.ui.groups

/**
 * Called by MainGroupsAdapter when a signed-in user taps join on a group.
 */
interface JoinGroupListener {
    /**
     * Receives the group's id, not a user id, despite the method name.
     */
    fun joinGroupByUserId(groupId:String)
}
