package com.selderia.mobile.data.repositories
