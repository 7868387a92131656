package com.example.data.model

/**
 * Holds three step lists (ringkas, standar, mendalam) for one moment, plus preparation, a closing
 * supplication and the bridge to the next moment.
 */
data class GuidedMoment(
    val id: String,
    val activityId: String,
    val prepChecklist: List<String>,
    val prepWhy: String,
    val ringkasSteps: List<FlowStep>,
    val standarSteps: List<FlowStep>,
    val mendalamSteps: List<FlowStep>,
    val closingDua: Supplication,
    // Bridge to the next moment: its title, time and niat.
    val bridgeNextTitle: String,
    val bridgeNextTime: String,
    val bridgeNextNiat: String,
    val insights: List<InsightLevel>
)
