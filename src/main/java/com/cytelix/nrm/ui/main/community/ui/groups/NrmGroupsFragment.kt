/*
 * Shows the user's groups in two lists, those already joined and the others, filled from one
 * network call and letting the user join groups. onViewCreated binds the views and starts
 * fetchJoinedGroups, which runs again from the retry button, after a join and when a returning
 * activity asks for a refresh. joinGroup is called back by the adapters through JoinGroupListener
 * and reloads both lists once the server answers. Network callbacks touch the views only while the
 * fragment still has an activity.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentNrmGroupsBinding
import com.cytelix.nrm.network.DefaultResponse
import com.cytelix.nrm.network.JoinedAndOther
import com.cytelix.nrm.network.RetrofitAppClient
import com.cytelix.nrm.ui.main.NrmPreferences
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing JoinGroupListener lets both adapters send join taps back here, as the fragment is
 * passed to them as their listener.
 */
class NrmGroupsFragment : Fragment(), JoinGroupListener {

    private val joinedGroups: ArrayList<Group> = ArrayList()
    private val mainGroups: ArrayList<Group> = ArrayList()

    /**
     * These lateinit views are set in onViewCreated, so reading them before that throws.
     */
    lateinit var joinedGroupsRv: RecyclerView
    lateinit var mainGroupsRv: RecyclerView
    lateinit var groupsPb: ProgressBar
    lateinit var joinedEmpty: LinearLayout
    private lateinit var binding: FragmentNrmGroupsBinding
    lateinit var connectionLayout: LinearLayout
    lateinit var connectionButton: MaterialButton
    lateinit var connectionComment: TextView
    lateinit var prefs: NrmPreferences


    private val TAG: String = "NrmGroupsFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // attachToRoot is false because the fragment manager adds the returned root to the
       // container itself.
       binding = FragmentNrmGroupsBinding.inflate(layoutInflater, container, false)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept for joinGroup; fetchJoinedGroups builds its own NrmPreferences instances.
        prefs = NrmPreferences(requireActivity())

        // The toolbar's navigation icon acts as the activity's back press.
        binding.groupsToolbar.setNavigationOnClickListener { view ->
            requireActivity().onBackPressed()
        }
        joinedEmpty = binding.joinedEmpty
        // The empty-state and connection views start hidden; only onFailure shows the connection
        // layout, and a response hides it again.
        joinedEmpty.visibility = View.GONE
        groupsPb = binding.groupsPb
        joinedGroupsRv = binding.joinedGroupsRv
        mainGroupsRv = binding.mainGroupsRv
        connectionLayout = binding.connectionLayout
        connectionLayout.visibility = View.GONE

        connectionButton  = binding.connectionButton
        connectionComment = binding.connectionComment
        // The retry button repeats the same fetch.
        connectionButton.setOnClickListener {
            fetchJoinedGroups()
        }

        fetchJoinedGroups()

    }


    /**
     * Shows the progress bar, then asks the API for the joined and other groups of the stored user
     * and builds both adapters from the reply.
     */
    fun fetchJoinedGroups(){
        // This value is only logged; the request below reads the preference again.
        var userID = NrmPreferences(requireActivity()).userID!!

        Log.d("TAG", "fetchJoinedGroups: $userID")

        groupsPb.visibility = View.VISIBLE

        // userID is force-unwrapped; with no stored user it is "" (the preference's default), not
        // null, so a guest gets here too. The same holds for joinGroup.
        RetrofitAppClient().api?.getJoinedAndOtherGroups(NrmPreferences(requireActivity()).userID!!)
            ?.enqueue(object :
                Callback<JoinedAndOther> {
                override fun onResponse(call: Call<JoinedAndOther>, response: Response<JoinedAndOther>) {
                    Log.d("TAG", "onResponse: ${Gson().toJson(response.body())}")
                    // Callbacks can arrive after the fragment is detached, when requireActivity
                    // and getString would throw, so the views are touched only while an activity
                    // exists.
                    if(activity!= null ){
                        groupsPb.visibility = View.GONE
                        connectionLayout.visibility = View.GONE

                        // With no body, such as on an error status, the spinner is already hidden
                        // and the adapters from the previous load stay in place.
                        val joinedAndOtherGroups = response.body() ?: return
                        // Each load builds fresh adapters over the returned lists rather than
                        // updating the old ones.
                        joinedGroupsRv.adapter = JoinedGroupsAdapter(requireActivity(), joinedAndOtherGroups.joined, this@NrmGroupsFragment)
                        mainGroupsRv.adapter = MainGroupsAdapter(requireActivity(), joinedAndOtherGroups.others, this@NrmGroupsFragment)

                    }

                }
                // Failure shows a toast and the connection layout, whose button retries.
                override fun onFailure(call: Call<JoinedAndOther>, t: Throwable) {
                    if(activity != null ){
                        connectionLayout.visibility = View.VISIBLE
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.connection_failed_please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()

                        groupsPb.visibility = View.GONE
                        Log.d("TAG", "onFailure: ${t.message}")

                    }
                }
            })

    }

    // GroupChatActivity answers "refresh" after the user leaves the group.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the "action" extra is checked, so any request or result code that carries "refresh"
        // reloads the lists.
        if (data?.getStringExtra("action") == "refresh") fetchJoinedGroups()
    }

    /**
     * Blocks input with a dialog that cannot be cancelled while the join request runs.
     */
    override fun joinGroup(groupId: String) {
        val pb = ProgressDialog(requireContext())
        pb.setMessage("Please wait")
        pb.setCancelable(false)
        pb.show()

        Log.d("TAG-J", "joinGroup: $groupId")

        RetrofitAppClient().api?.joinGroup(prefs.userID!!, groupId)?.enqueue(object : Callback<DefaultResponse?> {
            override fun onResponse(
                call: Call<DefaultResponse?>,
                response: Response<DefaultResponse?>
            ) {
                Log.d("TAG-joined", "onResponse: ${Gson().toJson(response.body())}")
                if(activity!= null ){
                    val defaultResponse = response.body()
                    // The lists reload on every response, error statuses included, so the screen
                    // shows the server's state whatever the outcome; the toast shows the body's
                    // message.
                    fetchJoinedGroups()
                    pb.dismiss()
                    Toast.makeText(requireContext(), defaultResponse?.message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<DefaultResponse?>, t: Throwable) {
                Log.d("jOINED-E", "onFailure: ${t.message}")
                // On failure nothing changed on the server, so the lists are not reloaded; only a
                // toast is shown and the dialog is closed.
                if(activity != null ){
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.connection_failed_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                    pb.dismiss()


                }
            }
        } )
    }

}
