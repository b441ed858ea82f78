/*
 * Fixed set of job titles, each constant holding its display label in value; several labels join
 * two roles with a slash, as in Owner/CEO.
 */
package com.selderia.mobile.presentation.viewmodels.auth

enum class JobTitle(val value: String) {
    OWNER_CEO("Owner/CEO"),
    MANAGER("Manager"),
    SALES_REPRESENTATIVE("Sales Representative"),
    MARKETING_MANAGER("Marketing Manager"),
    CUSTOMER_SERVICE_REPRESENTATIVE("Customer Service Representative"),
    IT_ADMINISTRATOR("IT/Administrator"),
    FINANCE_ACCOUNTING("Finance/Accounting"),
    HUMAN_RESOURCES("Human Resources"),
    OPERATIONS_MANAGER("Operations Manager"),
    CONSULTANT("Consultant"),
    PARTNER_RESELLER("Partner/Reseller");

    companion object
}
