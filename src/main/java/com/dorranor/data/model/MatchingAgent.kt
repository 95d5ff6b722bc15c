package com.dorranor.data.model

/**
 * Answer of the agent-matching questionnaire; callers only wait for it to arrive.
 */
class MatchingAgent
