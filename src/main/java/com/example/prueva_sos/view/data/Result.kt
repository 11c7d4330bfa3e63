package com.example.prueva_sos.view.data

/**
 * A generic class that holds either a value or an error code.
 * @param <out T>
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Holds only an integer code, which is 101, 102 or 1000 when produced by the login classes.
     */
    data class Error(val code: Int) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<T> -> "Success[data=$data]"
            is Error -> "Error[exception=$code]"
        }
    }
}
