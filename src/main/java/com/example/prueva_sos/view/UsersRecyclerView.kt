/*
 * Shows one row per bot user and gives each row a delete button that removes that user on the
 * server. The delete call runs on the IO dispatcher. Only a successful response with a body posts
 * a filtered copy of the list to the LiveData passed in as data. The adapter's own userList is not
 * changed here, so the row disappears only through whatever observes that LiveData.
 */
package com.example.prueva_sos.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.R
import com.example.prueva_sos.model.ModelUserFromBot
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UsersRecyclerView(
    var context: Context,
    var userList: List<ModelUserFromBot>?,
    var token: String,
    data: MutableLiveData<List<ModelUserFromBot>>
) :
    RecyclerView.Adapter<UsersRecyclerView.MiHolder>() {

    val BotUsersLiveData = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.user_row_item, parent, false)
        return MiHolder(view)
    }

    override fun onBindViewHolder(holder: MiHolder, position: Int) {

        // userList is forced non-null here and in getItemCount, so the adapter must only receive a
        // non-null list.
        val bot = userList!![position]

            holder.nombre.text = bot.userName
            // The row's user name is kept in the holder because the click listener is attached
            // once in init, while holders are recycled; the delete always targets the user bound
            // last.
            holder.userName = bot.userName.toString()
            holder.application.text = bot.application

    }

    override fun getItemCount(): Int = userList!!.size

    inner class MiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
lateinit var userName:String
        var nombre: TextView = itemView.findViewById(R.id.user_name)
        var application: TextView = itemView.findViewById(R.id.application)

        init {
            itemView.findViewById<ImageView>(R.id.btn_del).setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val retrofitBuild =
                            retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)
                        // The request carries the action name plus a list ordered as token first,
                        // then the user name.
                        val response = retrofitBuild.delUserFromBot(
                            "delUserFromBot",
                            arrayListOf(token, this@MiHolder.userName)
                        )
                        // A failed or empty response leaves the list as is and shows no message.
                        if (response.isSuccessful && response.body() != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // BORRAR EL USUARIO DE LA LISTA QUE SE VISUALIZA
                                BotUsersLiveData.postValue(userList!!.filter {
                                    // Every entry with the same user name is dropped, so
                                    // duplicates go together; a list [a, b, a] deleting a becomes
                                    // [b].
                                    it.userName != this@MiHolder.userName
                                }.toMutableList())
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from building or sending the request ends here, and the
                        // toast is switched to the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(context, "Error de Conexion", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }//init
    }
}
