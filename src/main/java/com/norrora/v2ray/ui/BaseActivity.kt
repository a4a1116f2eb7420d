/*
 * Makes the toolbar Up (home) item act as Back in every subclass and passes other menu items to
 * the default handler.
 */
package com.norrora.v2ray.ui

import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity:AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       return if (item.itemId == android.R.id.home){
            onBackPressed()
            true
        }
        else super.onOptionsItemSelected(item)
    }
}
