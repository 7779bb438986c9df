package logging;

/**
 * Matching mode by group and name.
 */
public enum MatchMode {
    /**
     * Constant order fixes the ordinals that MatchModeSwitchMap maps to case numbers.
     */
    onlyGroup,
    onlyName,
    GroupAndName,
    GroupOrName
}
