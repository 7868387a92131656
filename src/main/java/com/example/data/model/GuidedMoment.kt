package com.example.data.model

/**
 * Holds three step lists (ringkas, standar, mendalam) for one moment, plus preparation, a closing
 * supplication and the bridge to the next moment.
 */
data class GuidedMoment(
    val id: String,
    val activityId: String,
    val quietPauseScripts: List<String>,
    val whyItMatters: String,
    val flowElderlySimple: List<FlowStep>,
    val flowStandard: List<FlowStep>,
    val flowDeeper: List<FlowStep>,
    val closingSupplication: Supplication,
    // Bridge to the next moment: its title, time and niat.
    val nextUpTitle: String,
    val nextUpTime: String,
    val nextUpNiat: String,
    val insightLevels: List<InsightLevel>
)
