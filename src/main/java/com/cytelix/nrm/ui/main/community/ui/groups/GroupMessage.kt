package com.cytelix.nrm.ui.main.community.ui.groups

/**
 * One group chat message as stored under chats/group_<id>: its key, text, ISO time, the sender's
 * id, the attached file's stored name ("" for none) and the sender.
 */
data class GroupMessage(
    var id: String? = null,
    var message: String? = null,
    var date_time: String? = null,
    var user_id: String? = null,
    var file: String? = null,
    var user: User? = null
)
