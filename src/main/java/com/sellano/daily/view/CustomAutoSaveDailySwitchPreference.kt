/*
 * Shows a settings row from a custom layout whose MaterialSwitch mirrors a stored boolean. Each
 * bind reads the value from the app's shared preferences and hands later toggles to a
 * SwitchCheckedListener built with 0 and those preferences.
 */
package com.sellano.daily.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.materialswitch.MaterialSwitch
import com.sellano.daily.PreferenceStores
import com.sellano.daily.R
import com.sellano.daily.SwitchCheckedListener

class CustomAutoSaveDailySwitchPreference(context: Context, attrs: AttributeSet) :
    Preference(context, attrs) {


    init {
        layoutResource = R.layout.preference_auto_save_switch
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val preferences = PreferenceStores.sharedPreferences(context)
        val materialSwitch = holder.findViewById(
            R.id.switch_auto_save_daily
        ) as MaterialSwitch
        // A missing key reads as true, so the switch starts on until a false value is stored.
        val autoSave = preferences.getBoolean("switch_preference_auto_save", true)
        materialSwitch.isChecked = autoSave
        materialSwitch.setOnCheckedChangeListener(SwitchCheckedListener(0, preferences))
    }

}
