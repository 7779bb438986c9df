/*
 * Holds shared marker constants, one object each, built once when the class loads; unset reuses
 * SelectInstance.INSTANCE instead of a new object.
 */
package app.select;

import z6.a_2;

public abstract class SelectSentinels {
    public static final SelectInstance unset = SelectInstance.INSTANCE;
    public static final a_2 stateReg = new a_2("STATE_REG", 8, 0);
    public static final a_2 stateCompleted = new a_2("STATE_COMPLETED", 8, 0);
    public static final a_2 stateCancelled = new a_2("STATE_CANCELLED", 8, 0);
    public static final a_2 noResult = new a_2("NO_RESULT", 8, 0);
    public static final a_2 paramClause0 = new a_2("PARAM_CLAUSE_0", 8, 0);
}
