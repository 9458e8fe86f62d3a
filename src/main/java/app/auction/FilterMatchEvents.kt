package app.auction

import app.search.PropertyTypeGroupEvent

/** The property-type groups the filter can match (onboarding page two marks the one matched). */
val EVENT_FILTER_HOME_MATCH = PropertyTypeGroupEvent("HOME")
val EVENT_FILTER_BUILDING_MATCH = PropertyTypeGroupEvent("BUILDING")
val EVENT_FILTER_LAND_MATCH = PropertyTypeGroupEvent("LAND")
val EVENT_FILTER_PROJECT_MATCH = PropertyTypeGroupEvent("PROJECT")
