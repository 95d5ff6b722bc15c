/*
 * Holds one matched agent with all fields nullable, with gender stored as a Double.
 */
package com.dorranor.data.model

data class MatchedAgentPlanet(
    val agentId: String?,
    val agentName: String?,
    val gender: Double?,
    val avatar: String?,
    val matching: Boolean?
)
