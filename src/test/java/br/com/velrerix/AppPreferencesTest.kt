/*
 * Checks that AppPreferences stores a user, a group, a subgroup with a cache timestamp, and a
 * bundle id. It also checks that clear removes the user and token and restores the default bundle
 * id.
 */
package br.com.velrerix

import br.com.velrerix.models.*
import br.com.velrerix.preferences.AppPreferences
import org.junit.Assert.*
import org.junit.Test

class AppPreferencesTest : AppTest() {
    @Test
    fun userSubgroupAndValuesAreStoredAndClearDropsTheSession() {
        prefs.setTertiaryGroup(TertiaryGroup(2, "Bairro Alto", "", null))
        prefs.setUser(BasicUserPerson("Maria", "maria@exemplo.com", TertiaryGroup(1, "Central", "", null)))
        // setUser replaces the group stored just before with the user's own group, so the second
        // name read back is the user's group, not the one set first.
        assertEquals(listOf("Maria", "Central"), listOf(prefs.user.name, prefs.tertiaryGroup.name))

        val before = System.currentTimeMillis()
        prefs.setSubGroup(SubGroup(7, "Jovens"))
        assertEquals("Jovens", prefs.subGroup.name)
        assertTrue(prefs.getLong(AppPreferences.PREFERENCES_SUBGROUP_LAST_TIME_CACHE) >= before)

        prefs.setBundleId("br.com.outro")
        assertEquals("br.com.outro", prefs.bundleId)
        prefs.saveString(AppPreferences.PREFERENCES_AUTHORIZATION_KEY, "token")
        prefs.clear()
        assertNull(prefs.user)
        assertEquals(listOf("br.com.velrerix.igrejapresbiterianaapp", ""), listOf(prefs.bundleId, prefs.getString(AppPreferences.PREFERENCES_AUTHORIZATION_KEY)))
    }
}
