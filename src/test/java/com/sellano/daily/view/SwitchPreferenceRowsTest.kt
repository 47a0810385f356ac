/*
 * Robolectric tests for three switch preference rows, each checked against the default shared
 * preferences under its key. A row is inflated from its own layout and bound, its switch is
 * toggled, and a second bind must read the stored value back. The checks rely on nothing being
 * stored for the key when a test starts.
 */
package com.sellano.daily.view

import android.view.LayoutInflater
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import com.google.android.material.materialswitch.MaterialSwitch
import com.sellano.daily.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchPreferenceRowsTest {
    /**
     * The Material theme is applied before any row is inflated, since MaterialSwitch needs its
     * attributes.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_Material3_DayNight) }
    private val attrs = Robolectric.buildAttributeSet().build()

    /** Shows on while nothing is stored; toggled, stores off under [key]; bound again, shows off. */
    private fun checkRow(row: Preference, switchId: Int, key: String) {
        fun bind(): MaterialSwitch {
            // Each bind inflates a new view, so the second check reads the value from storage
            // rather than from the old switch.
            val view = LayoutInflater.from(context).inflate(row.layoutResource, null)
            row.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(view))
            return view.requireViewById(switchId)
        }
        val materialSwitch = bind()
        assertEquals(true, materialSwitch.isChecked)
        materialSwitch.toggle()
        // Read with a default of true, this is false only if the toggle stored false.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true))
        assertEquals(false, bind().isChecked)
    }

    @Test
    fun autoSaveRow() = checkRow(
        CustomAutoSaveDailySwitchPreference(context, attrs), R.id.switch_auto_save_daily, "switch_preference_auto_save"
    )

    @Test
    fun recyclerBinRow() = checkRow(
        CustomDeleteToRecyclerBinSwitchPreference(context, attrs),
        R.id.switch_delete_to_recycler_bin_daily, "switch_delete_to_recycler_bin_daily"
    )

    @Test
    fun yearMonthHeaderRow() = checkRow(
        CustomYearMonthSwitchPreference(context, attrs), R.id.switch_year_month_display, "switch_preference_header_display"
    )
}
