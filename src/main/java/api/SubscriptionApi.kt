package api

/** The billing/subscription endpoints. */
typealias SubscriptionApi = BillingApi
