/*
 * Declares the Retrofit endpoints the app calls on its backend: GET requests list groups, jobs and
 * a user's joined groups, while form-encoded POSTs send user_id and group_id. Each method returns
 * an unexecuted Call that the caller must run.
 */
package com.cytelix.nrm.network

import com.cytelix.nrm.ui.main.community.ui.groups.Group
import com.cytelix.nrm.ui.main.jobs.Job

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {


    @GET("retrieve_nrm_groups.php")
    fun getGroups(): Call<List<Group>>

    @GET("retrieve_jobs.php")
    fun getJobs(): Call<List<Job>>

    @GET("retrieve_joined_groups.php")
    fun getJoinedGroups(@Query("user_id") user_id: String): Call<List<Group>>

    @FormUrlEncoded
    @POST("retrieve_nrm_groups_joined_and_others.php")
    fun getJoinedAndOtherGroups(@Field("user_id") user_id: String): Call<JoinedAndOther>


    /**
     * Join and exit take the same two fields and report back only a success flag and a message.
     */
    @FormUrlEncoded
    @POST("join_group.php")
    fun joinGroup(
        @Field("user_id") user_id: String,
        @Field("group_id") group_id: String
    ): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("exit_group.php")
    fun exitGroup(
        @Field("user_id") user_id: String,
        @Field("group_id") group_id: String
    ): Call<DefaultResponse>


}
