/*
 * Shows the payment details for the chosen method, lets the user pick a receipt image, and uploads
 * it together with their stored email and the sendTo value. The picker result is decoded, turned
 * upright if it is landscape, and written as a JPEG into the cache directory. Its path is kept in
 * imageFile, which the post button needs before it does anything. A successful upload records a
 * flag in the "credentials" preferences and swaps in PayMethodsFragment. That fragment reads the
 * flag and moves on to the waiting screen.
 */
package com.example.prueva_sos.view.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.FragmentPayBinding
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PayFragment(val payType:String, val token:String, val sendTo:Int):Fragment() {


    private lateinit var binding: FragmentPayBinding
    /**
     * Stays null until an image has been picked and written. Each later pick replaces it with the
     * same cache file "image", which is rewritten.
     */
    var imageFile: File? = null

    /**
     * Assigned in onCreateView, before the picker can be launched, so the result callback can use
     * it.
     */
    private lateinit var selectedImage: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPayBinding.inflate(inflater, container, false)
        val payImage = binding.payData
        selectedImage = binding.imageReference


        // A payType that matches none of these four strings leaves the image the layout sets.
        if(payType=="venezuela1")payImage.setImageResource(R.drawable.venezuela_1)
        if(payType=="venezuela2")payImage.setImageResource(R.drawable.venezuela_2)
        if(payType=="venezuela3")payImage.setImageResource(R.drawable.venezuela_3)
        if(payType=="paypal")payImage.setImageResource(R.drawable.paypal)




        // The picker offers JPEG and PNG; its result arrives in changeImage, not here.
        binding.btnReference.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/jpeg", "image/png")
            )
            changeImage.launch(intent)
        }

        binding.btnPost.setOnClickListener {
            // Until a picked image has been written to imageFile, a tap on post does nothing.
            if (imageFile != null) {
                val shared = requireActivity().getSharedPreferences(
                    "credentials",
                    Context.MODE_PRIVATE
                )
                // The body is built before the coroutine starts, from the file that
                // convertBitmapToFile wrote.
                val requestFile = RequestBody.create(
                    MediaType.parse("image/*"),
                    imageFile!!
                )


                CoroutineScope(Dispatchers.IO).launch {

                        val call = retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)

                        // The form field holds a two-element JSON array: the stored email, or the
                        // default when none is saved, followed by sendTo. For example, sendTo 7
                        // gives [email, 7].
                        val reference_data = MultipartBody.Part.createFormData(
                                       "reference_data",
                                       Gson().toJson(
                                               arrayListOf(
                                                       shared.getString(
                                                               "email",
                                                               ""
                                                       ),
                                                       sendTo
                                               )
                                       )
                               )

                        val reference_image = MultipartBody.Part.createFormData(
                                       "reference_image", imageFile!!.name, requestFile
                               )


                            // Runs on the IO dispatcher, so the network call stays off the main
                            // thread.
                            val response = call.postImageReference(
                                "getPayReference",
                                reference_data,
                                reference_image
                            )


                            // Only a successful response leads to the message, the flag and the
                            // navigation below.
                            if (response.isSuccessful) {
                                // Toasts and fragment transactions must run on the main thread, so
                                // the UI work is moved back to it here.
                                CoroutineScope(Dispatchers.Main).launch {
                                    Toast.makeText(
                                        requireContext(),
                                        "referencia enviada",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    val credentials = requireActivity().getSharedPreferences(
                                        "credentials",
                                        Context.MODE_PRIVATE
                                    )
                                    val editor = credentials.edit()
                                    // PayMethodsFragment checks this flag when it builds its view,
                                    // and sends the user to WaitValidation while it is true.
                                    editor.putBoolean(
                                        "sendedReference",
                                        true
                                    )
                                    editor.apply()

                                    val loadFragments =
                                        requireActivity().supportFragmentManager.beginTransaction()
                                    // The new PayMethodsFragment finds the flag just set and in
                                    // turn replaces itself with WaitValidation.
                                    loadFragments.replace(R.id.fragment_pay, PayMethodsFragment())
                                    loadFragments.commit()

                                }
                            }



                }
            }
        }

        return binding.root
    }


    /**
     * Registered when the fragment is constructed, which registerForActivityResult requires to
     * happen before the fragment is created. Results other than RESULT_OK are ignored.
     */
    private val changeImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val imageUri = data?.data
            // This first shows the raw URI. The decoded bitmap below replaces it once decoding
            // succeeds.
            selectedImage.setImageURI(imageUri)

            if (data != null && data.data != null) {
                val selectedImageUri = data.data

                // If decoding throws IOException, the stack trace is printed and imageFile and the
                // post button are left as they were.
                try {
                    val selectedImageBitmap =
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, selectedImageUri)
                    // Landscape images are rotated to portrait before upload
                    if (selectedImageBitmap.width > selectedImageBitmap.height) {
                        val matrix = Matrix()
                        // A 90-degree turn swaps the two sides, so a 4000×3000 image becomes
                        // 3000×4000.
                        matrix.postRotate(90f)

                        val rotatedBitmap = Bitmap.createBitmap(
                            selectedImageBitmap,
                            0,
                            0,
                            selectedImageBitmap.width,
                            selectedImageBitmap.height,
                            matrix,
                            true
                        )
                        binding.imageReference.setImageBitmap(rotatedBitmap)
                        binding.btnPost.isEnabled = true
                        imageFile = convertBitmapToFile("image", rotatedBitmap)
                    } else {
                        binding.imageReference.setImageBitmap(selectedImageBitmap)
                        imageFile = convertBitmapToFile("image", selectedImageBitmap)
                        selectedImage.setImageBitmap(selectedImageBitmap)
                        binding.btnPost.isEnabled = true
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Compresses the bitmap to JPEG at quality 80 in memory, then writes the bytes to
     * cacheDir/fileName. Both exceptions are only printed, so the File is returned even when the
     * write did not happen.
     */
    private fun convertBitmapToFile(fileName: String, bitmap: Bitmap): File {
        val imageFile = File(requireContext().cacheDir, fileName)
        // Returns false when the file already exists. FileOutputStream truncates it anyway, so a
        // repeat pick overwrites the old content.
        imageFile.createNewFile()
        val bos = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        val bitMapData = bos.toByteArray()
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            fos?.write(bitMapData)
            fos?.flush()
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageFile
    }



}
