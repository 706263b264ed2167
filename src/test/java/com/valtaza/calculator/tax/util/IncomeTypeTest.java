/*
 * Checks IncomeType.tax for salary, year-end bonus and service income at and around the bracket
 * edges.
 */
package com.valtaza.calculator.tax.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IncomeTypeTest {

    @Test
    public void salaryBracketsMeetAtTheirEdges() {
        // A negative income pays nothing.
        assertEquals(0, IncomeType.SALARY.tax(-100), 1e-9);
        assertEquals(90, IncomeType.SALARY.tax(3000), 1e-9);
        // The 0.01 above 3000 is taxed at 10%, giving 90.001.
        assertEquals(90.001, IncomeType.SALARY.tax(3000.01), 1e-6);
        assertEquals(990, IncomeType.SALARY.tax(12000), 1e-9);
        assertEquals(3590, IncomeType.SALARY.tax(25000), 1e-9);
        // 990 + 13000 × 20% = 3590, then 10000 × 25% + 20000 × 30% + 25000 × 35% brings the total
        // to 20840.
        assertEquals(20840, IncomeType.SALARY.tax(80000), 1e-9);
        assertEquals(29840, IncomeType.SALARY.tax(100000), 1e-9);
    }

    @Test
    public void aBonusTakesTheRateOfItsTwelfth() {
        assertEquals(1080, IncomeType.YEAR_END_AWARD.tax(36000), 1e-9);
        // 36001 / 12 is just over 3000, so 10% less 210 gives 3600.1 − 210 = 3390.1.
        assertEquals(3390.1, IncomeType.YEAR_END_AWARD.tax(36001), 1e-6);
    }

    @Test
    public void remunerationLessItsDeductionAtTwentyToFortyPercent() {
        assertEquals(0, IncomeType.REMUNERATION.tax(800), 1e-9);
        assertEquals(640, IncomeType.REMUNERATION.tax(4000), 1e-9);
        // Above 4000 the deduction is a fifth: 3200.8 × 20% = 640.16.
        assertEquals(640.16, IncomeType.REMUNERATION.tax(4001), 1e-6);
        assertEquals(4000, IncomeType.REMUNERATION.tax(25000), 1e-9);
        // 62500 less a fifth is 50000, and 30% of that less 2000 is 13000.
        assertEquals(13000, IncomeType.REMUNERATION.tax(62500), 1e-9);
        assertEquals(21000, IncomeType.REMUNERATION.tax(87500), 1e-9);
    }
}
