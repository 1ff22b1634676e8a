/*
 * Declares getters for Swahili and English titles, details and song pairs.
 */
package com.velletia.api

interface IDatabase {
    fun getSwahiliTitles(): List<String>
    fun getEnglishTitles(): List<String>
    fun getDetailsList(): List<String>
    fun getAllSongs(): List<Pair<String, String>>
}
