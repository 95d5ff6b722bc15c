package com.dorranor.data.model

/**
 * Agent matched by the questionnaire answers (AgentApi.getQuestionnaireResult): who it is, how well
 * it matches in percent, and its tags. QuickQuestionActivity shows it on the evaluation card.
 */
data class MatchingAgent(
    val agentId: String?,
    val agentName: String?,
    val agentAvatar: String?,
    val matchedDegree: Double?,
    val tagStrList: List<String>?
)
