package com.dordelio.shaktiapplication

import org.junit.Assert.assertEquals
import org.junit.Test

class StartAndDrawerTest : AppTest() {

    @Test
    fun opensOnThePhoneCheck() {
        launch()
        assertEquals(R.id.nav_verifyphonenumber, destination)
    }
}
