package com.gardenor.youthclass.substitute.data;

/**
 * What the substitute dialog shows: a teacher has been found (HAS_TEA) or the student already
 * allowed the change (STU_ALLOW_HAS_TEA); or no teacher: allowed without one (STU_ALLOW_NO_TEA),
 * not allowed (STU_NOT_ALLOW), or the teacher is absent (STU_ALLOW_TEA_ABSENT).
 */
public enum Substitute {
    HAS_TEA,
    STU_ALLOW_HAS_TEA,
    STU_ALLOW_NO_TEA,
    STU_NOT_ALLOW,
    STU_ALLOW_TEA_ABSENT
}
