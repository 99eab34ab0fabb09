/*
 * Groups four non-null QuadrantMember values, one for each compass quadrant.
 */
package com.privivia.weather.home.models.storms

data class Quadrants(
    val ne: QuadrantMember,
    val se: QuadrantMember,
    val sw: QuadrantMember,
    val nw: QuadrantMember
)
