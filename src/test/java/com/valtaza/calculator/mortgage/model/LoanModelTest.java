/*
 * Checks LoanModel repayments for a 30-year loan against hand figures and checks that a mixed loan
 * adds up as the sum of its two parts.
 */
package com.valtaza.calculator.mortgage.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoanModelTest {

    /**
     * Commercial rate 3.6 and fund rate 2.85 over 360 months; 3.6 works out as 0.003 a month.
     */
    private static LoanModel loan(double commercial, double fund) {
        LoanModel loan = new LoanModel();
        loan.commercialAmount = commercial;
        loan.commercialRate = 3.6;
        loan.fundAmount = fund;
        loan.fundRate = 2.85;
        loan.months = 360;
        return loan;
    }

    @Test
    public void equalInstalmentAndEqualPrincipalOnAKnownLoan() {
        LoanModel loan = loan(1000000, 0);
        assertEquals(4546.45, loan.getInstalmentMonthly(), 0.005);
        assertEquals(636723.26, loan.getInstalmentInterest(), 0.01);
        // 1000000 / 360 ≈ 2777.78 of principal plus 1000000 × 0.003 = 3000 of interest.
        assertEquals(5777.78, loan.getPrincipalFirstMonth(), 0.005);
        assertEquals(8.33, loan.getPrincipalMonthlyDecrease(), 0.005);
        // The monthly interest falls by 2777.78 × 0.003 ≈ 8.33 each month, and the total is 3000 ×
        // 361 / 2 = 541500.
        assertEquals(541500.00, loan.getPrincipalInterest(), 0.005);
    }

    @Test
    public void aCombinedLoanIsTheSumOfItsParts() {
        LoanModel both = loan(1000000, 500000);
        LoanModel commercial = loan(1000000, 0);
        LoanModel fund = loan(0, 500000);
        assertEquals(commercial.getInstalmentMonthly() + fund.getInstalmentMonthly(), both.getInstalmentMonthly(), 1e-6);
        assertEquals(commercial.getPrincipalFirstMonth() + fund.getPrincipalFirstMonth(), both.getPrincipalFirstMonth(), 1e-6);
        assertEquals(commercial.getPrincipalInterest() + fund.getPrincipalInterest(), both.getPrincipalInterest(), 1e-6);
        // The commercial part's 4546.45 plus about 2067.79 for the 500000 fund part.
        assertEquals(6614.24, both.getInstalmentMonthly(), 0.005);
    }
}
