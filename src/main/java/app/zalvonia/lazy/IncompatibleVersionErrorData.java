/*
 * Holds the details of a version mismatch for one file: four version values, the file path and a
 * class id. Equality and hashing cover all six fields, and toString prints them in constructor
 * order.
 */
package app.zalvonia.lazy;

import unnamed.CommonUtilsKt;

public final class IncompatibleVersionErrorData {
    /**
     * The version fields are typed Object though the constructor takes jo.g. They are not
     * null-checked, and hashCode counts a null as 0.
     */
    public final Object actualVersion;
    public final Object compilerVersion;
    public final ko.b classId;
    public final Object expectedVersion;
    public final String filePath;
    public final Object languageVersion;

    public IncompatibleVersionErrorData(jo.g actualVersion, jo.g compilerVersion, jo.g languageVersion, jo.g expectedVersion, String filePath, ko.b classId) {
        ol.h0_2.k(filePath, "filePath");
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompatibleVersionErrorData)) {
            return false;
        }
        IncompatibleVersionErrorData incompatibleVersionErrorData = (IncompatibleVersionErrorData) obj;
        // Compares the six field pairs in constructor order and stops at the first mismatch.
        return ol.h0_2.b(this.actualVersion, incompatibleVersionErrorData.actualVersion) && ol.h0_2.b(this.compilerVersion, incompatibleVersionErrorData.compilerVersion) && ol.h0_2.b(this.languageVersion, incompatibleVersionErrorData.languageVersion) && ol.h0_2.b(this.expectedVersion, incompatibleVersionErrorData.expectedVersion) && ol.h0_2.b(this.filePath, incompatibleVersionErrorData.filePath) && ol.h0_2.b(this.classId, incompatibleVersionErrorData.classId);
    }

    @Override
    public final int hashCode() {
        Object actual = this.actualVersion;
        // Chains the hashes with multiplier 31. For example, version hashes 1, 2, 3 and 4 give 31,
        // 1023 and 31806, then (31806 + 4) * 31 = 986110, which goes with filePath into
        // combineStringHash before classId's hash is added. classId is dereferenced without a null
        // check, so a null classId throws here.
        int hashCode = (actual == null ? 0 : actual.hashCode()) * 31;
        Object compiler = this.compilerVersion;
        int hashCode2 = (hashCode + (compiler == null ? 0 : compiler.hashCode())) * 31;
        Object language = this.languageVersion;
        int hashCode3 = (hashCode2 + (language == null ? 0 : language.hashCode())) * 31;
        Object expected = this.expectedVersion;
        return this.classId.hashCode() + CommonUtilsKt.combineStringHash(this.filePath, (hashCode3 + (expected != null ? expected.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ')';
    }

}
