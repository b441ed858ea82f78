/*
 * Builder for ServiceCImpl that needs a non-null Service set before build. build checks that it is
 * present, but the component is created from the application component alone.
 */
package com.selderia.mobile.core;

import dagger.internal.Preconditions;

import android.app.Service;

import java.util.Objects;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private Service service;

    public ServiceComponentBuilder(ApplicationComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Objects.requireNonNull(service);
        return this;
    }

    @Override
    public ServiceCImpl build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl);
    }
}
