package app.aicall.ui

// The call's transcript search dialog under the name its openers and pieces use (it is shown with
// the tag "SearchDialogFragment").
typealias SearchDialogFragment = CallSearchFragment
