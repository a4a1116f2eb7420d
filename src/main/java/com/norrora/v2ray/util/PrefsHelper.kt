/*
 * Stores string, int, long and boolean values in one SharedPreferences file and also turns strings
 * into a substituted hex form. init must run first. Every read and write dereferences prefs with
 * !!, so a call before init throws NullPointerException. Reads return the caller's default when
 * the key is absent.
 */
package com.norrora.v2ray.util

import android.content.Context
import android.content.SharedPreferences

import java.math.BigInteger

import unnamed.StringDecoder

object PrefsHelper {
     private val PREFS_NAME: String = StringDecoder.decode(-29610608904820L)
    /**
     * Stays null until init assigns it.
     */
    private var prefs: SharedPreferences?=null
    // Hex-encodes the UTF-8 bytes, then applies a fixed series of substitutions
    fun Encrpt(str:String):String?
    {
        // Signum 1 treats the bytes as a positive magnitude, and toString(16) gives lowercase hex
        // with no leading zeros, so "\n" (0x0A) yields "a" instead of "0a". An empty string gives
        // zero and so "0". The replacements run in sequence, so each one acts on the output of the
        // previous one.
        val b = BigInteger(1, str.toByteArray(Charsets.UTF_8))
        return b.toString(16)
            .replace(StringDecoder.decode(-28648536230516L), StringDecoder.decode(-28657126165108L))
            .replace(StringDecoder.decode(-28665716099700L), StringDecoder.decode(-28674306034292L))
            .replace(StringDecoder.decode(-28682895968884L), StringDecoder.decode(-28691485903476L))
            .replace(StringDecoder.decode(-28700075838068L), StringDecoder.decode(-28708665772660L))
            .replace(StringDecoder.decode(-28717255707252L), StringDecoder.decode(-28725845641844L))
            .replace(StringDecoder.decode(-28734435576436L), StringDecoder.decode(-28743025511028L))
            .replace(StringDecoder.decode(-28751615445620L), StringDecoder.decode(-28760205380212L))
            .replace(StringDecoder.decode(-28768795314804L), StringDecoder.decode(-28777385249396L))
            .replace(StringDecoder.decode(-28785975183988L), StringDecoder.decode(-28794565118580L))
            .replace(StringDecoder.decode(-28803155053172L), StringDecoder.decode(-28811744987764L))
            .replace(StringDecoder.decode(-28820334922356L), StringDecoder.decode(-28828924856948L))
            .replace(StringDecoder.decode(-28837514791540L), StringDecoder.decode(-28846104726132L))
            .replace(StringDecoder.decode(-28854694660724L), StringDecoder.decode(-28863284595316L))
            .replace(StringDecoder.decode(-28871874529908L), StringDecoder.decode(-28880464464500L))
            .replace(StringDecoder.decode(-28889054399092L), StringDecoder.decode(-28897644333684L))
            .replace(StringDecoder.decode(-28906234268276L), StringDecoder.decode(-28914824202868L))
    }

    fun init(context: Context)
    {
        // MODE_PRIVATE limits the file to this app; calling init again replaces prefs with a new
        // handle.
        prefs=context.getSharedPreferences(StringDecoder.decode(-27987111266932L),Context.MODE_PRIVATE)

    }

    fun write(key:String,value:String)
    {
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns; the other writers do the same.
        val editor = prefs!!.edit()
        editor.putString(key, value)
        editor.commit()
    }
    fun read(key:String,value:String):String?
    {

        // value is only the default returned for a missing key; nothing is stored.
        return prefs!!.getString(key, value)
    }
    fun writeint(key:String,value:Int){

        val editor = prefs!!.edit()
        editor.putInt(key, value)
        editor.commit()
    }
    fun readint(key:String,value:Int):Int
    {
        // Android throws ClassCastException here if the key holds a non-int value; the other typed
        // reads behave the same way.
        return prefs!!.getInt(key,value)
    }
    fun writelong(key:String,value:Long){
        val editor = prefs!!.edit()
        editor.putLong(key, value)
        editor.commit()
    }
    fun readlong(key:String,value:Long):Long
    {
        return prefs!!.getLong(key,value)
    }
    fun writebool(key:String,value:Boolean){
        val editor = prefs!!.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }
    fun readbool(key:String,value: Boolean):Boolean
    {
        return prefs!!.getBoolean(key, value)
    }
    fun clearPrefs(){
        val editor = prefs!!.edit()
        // Removes every key in this preferences file, not just those written through one method.
        editor.clear().commit()
    }
    fun contains(key: String):Boolean
    {
        // True for a stored value of any type.
        return prefs!!.contains(key)
    }
}
