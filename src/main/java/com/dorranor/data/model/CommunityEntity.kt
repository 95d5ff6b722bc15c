package com.dorranor.data.model

/**
 * A community in the add-community lists: a nearby community or a search result.
 */
interface CommunityEntity
