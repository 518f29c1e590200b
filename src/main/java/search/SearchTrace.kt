package search

/** The object SearchSession creates with each session; the session reads nothing from it. */
class SearchTrace
