package search

/** A place offered by default in the several-locations picker. */
typealias QuestionsClickListener = com.elriren.realestate.db.BSRELocation
