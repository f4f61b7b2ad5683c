/*
 * Source-retained int annotation listing result values, including two negative ones. Being
 * source-retained, it is not present in compiled classes.
 */
package app.constants;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface ResultCode {

    int RESULT_MINUS_1 = -1;
    int RESULT_MINUS_2 = -2;

    int RESULT_1 = 1;
    int RESULT_2 = 2;
    int RESULT_3 = 3;
    int RESULT_4 = 4;
    int RESULT_5 = 5;

    int RESULT_6 = 6;
    int RESULT_7 = 7;
    int RESULT_8 = 8;
    int RESULT_9 = 9;
    int RESULT_10 = 10;
    int RESULT_11 = 11;

    int RESULT_51 = 51;
    int RESULT_52 = 52;

    int RESULT_30 = 30;

    int RESULT_26 = 26;
    int RESULT_29 = 29;

    int RESULT_23 = 23;

    int RESULT_10001 = 10001;
    int RESULT_10002 = 10002;
    int RESULT_10003 = 10003;
}
